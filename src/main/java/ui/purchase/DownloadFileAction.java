/*
 * Handles the download-file button of the PDF purchase success dialog.
 */
package ui.purchase;

import android.app.Activity;

import com.google.android.gms.internal.measurement.i1_2;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Download file" of the PDF purchase success dialog: closes the dialog, runs the purchase's
 * success callback (which marks the row bought) and downloads the bought file.
 */
public final class DownloadFileAction implements SweetAlertDialog.OnSweetClickListener {

    public final String filePath;
    public final Activity activity;
    public final String itemName;
    public final Runnable onSuccess;

    public DownloadFileAction(String filePath, Activity activity, String itemName, Runnable onSuccess) {
        this.filePath = filePath;
        this.activity = activity;
        this.itemName = itemName;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The order is: close the dialog, run onSuccess, then call i1_2.download with the
        // activity, filePath and itemName.
        dialog.dismiss();
        // onSuccess must not be null, and it runs before the download starts.
        onSuccess.run();
        i1_2.download(activity, filePath, itemName);
    }
}
