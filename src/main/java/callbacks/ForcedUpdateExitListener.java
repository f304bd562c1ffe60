package callbacks;

import androidx.fragment.app.Fragment;

import dialogs.ActionHandler;
import dialogs.MessageDialog;

/**
 * "Exit" of the forced-update dialog of the home tab (code 27): the dialog closes and so does the
 * app's screen, since the app may not be used without the update.
 */
public final class ForcedUpdateExitListener implements ActionHandler {

    public final Fragment fragment;
    public final int code;
    public final MessageDialog dialog;

    public ForcedUpdateExitListener(Fragment fragment, int code, MessageDialog dialog) {
        this.fragment = fragment;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void d(MessageDialog clicked) {
        dialog.dismiss();
        fragment.requireActivity().finish();
    }
}
