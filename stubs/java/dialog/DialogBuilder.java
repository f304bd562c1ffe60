package dialog;

import android.app.AlertDialog;
import android.content.Context;

import ui.DialogParams;

/**
 * Stand-in for AppCompat's AlertDialog.Builder: the caller fills {@link #params}; create() builds a
 * framework AlertDialog with that title, message and positive / negative buttons.
 */
public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(params.title);
        b.setMessage(params.message);
        if (params.positiveText != null) {
            b.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            b.setNegativeButton(params.negativeText, params.negativeListener);
        }
        return b.create();
    }
}
