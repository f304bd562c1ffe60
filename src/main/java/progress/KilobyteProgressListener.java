/*
 * Shows download progress in whole kilobytes in the progress dialog.
 */
package progress;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Progress of a product download on Tab_shop (code 29): the progress dialog shows the kilobytes
 * received and the total, e.g. "1500KB / 3000KB".
 */
public final class KilobyteProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {

    public final int code;
    public final SweetAlertDialog dialog;

    public KilobyteProgressListener(int code, SweetAlertDialog dialog) {
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(long done, long total) {
        // Integer division rounds down, so 1,536,000 of 3,072,000 bytes shows "1500KB / 3000KB",
        // and anything under 1024 bytes shows 0KB.
        dialog.setContentText((done / 1024L) + "KB / " + (total / 1024L) + "KB");
    }
}
