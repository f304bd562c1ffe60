package ui;

import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController.AlertParams: the texts and button listeners that
 * dialog.DialogBuilder puts into the alert dialog it creates.
 */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
