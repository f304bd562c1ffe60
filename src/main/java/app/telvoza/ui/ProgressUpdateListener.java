/*
 * Reports download progress in a SweetAlertDialog's content text as whole kilobytes, showing the
 * second argument over the first.
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ProgressUpdateListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    public final int kind;
    public final SweetAlertDialog dialog;

    public ProgressUpdateListener(SweetAlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onProgress(long total, long current) {
        switch (this.kind) {
            case 0:
                // Integer division by 1024 truncates: a first argument of 10240 and a second of
                // 1536 show "1KB / 10KB". Both kind branches produce the same text.
                String text = (current / 1024) + "KB / " + (total / 1024) + "KB";
                this.dialog.setContentText(text);
                return;
            default:
                String text2 = (current / 1024) + "KB / " + (total / 1024) + "KB";
                this.dialog.setContentText(text2);
        }
    }
}
