/*
 * Handles the buttons of the dialogs that end a PDF download. Each button closes its dialog and
 * passes the activity, url and name to i1_2.
 */
package ui.purchase;

import android.app.Activity;

import com.google.android.gms.internal.measurement.i1_2;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Buttons of the dialogs that end a PDF download: 0 downloads the file again, 1 opens it.
 */
public final class PdfDownloadAction implements SweetAlertDialog.OnSweetClickListener {

    public final Activity activity;
    public final String url;
    public final String name;
    public final int code;

    public PdfDownloadAction(Activity activity, String url, String name, int code) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        this.code = code;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        switch (code) {
            // Code 0 calls i1_2.download again.
            case 0:
                i1_2.download(activity, url, name);
                return;
            // Any other code, not only 1, calls i1_2.open.
            default:
                i1_2.open(activity, url, name);
                return;
        }
    }
}
