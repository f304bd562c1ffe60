/*
 * Shows download progress in a SweetAlertDialog as the second onProgress argument over the first,
 * each in whole kilobytes; mode 0 and every other mode take the same branch.
 */
package app.fragments.handlers;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    public final int mode;
    public final SweetAlertDialog dialog;

    public DownloadProgressListener(final SweetAlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onProgress(long total, long done) {
        switch (this.mode) {
            case 0:
            default:
                // Integer division truncates: arguments 3072000 and 1536000 give "1500KB /
                // 3000KB", and anything under 1024 bytes shows as 0KB.
                String text = (done / 1024L) + "KB / " + (total / 1024L) + "KB";
                this.dialog.setContentText(text);
        }
    }
}
