/*
 * Exit button that dismisses the dialog given at construction, which need not be the one passed to
 * onClick, and then finishes the fragment's activity.
 */
package callbacks;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Exit" of the forced-update dialog of the home tab (code 27): the dialog closes and so does the
 * app's screen, since the app may not be used without the update.
 */
public final class ForcedUpdateExitListener implements SweetAlertDialog.OnSweetClickListener {

    public final Fragment fragment;
    public final int code;
    public final SweetAlertDialog dialog;

    public ForcedUpdateExitListener(Fragment fragment, int code, SweetAlertDialog dialog) {
        this.fragment = fragment;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog clicked) {
        dialog.dismiss();
        // requireActivity throws if the fragment is no longer attached, so the activity is
        // finished only while the fragment is attached.
        fragment.requireActivity().finish();
    }
}
