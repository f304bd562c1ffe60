package progress;

import dialogs.MessageDialog;

/**
 * Progress of a product download on Tab_shop (code 29): the progress dialog shows the kilobytes
 * received and the total, e.g. "1500KB / 3000KB".
 */
public final class KilobyteProgressListener implements app.network.ProgressListener {

    public final int code;
    public final MessageDialog dialog;

    public KilobyteProgressListener(int code, MessageDialog dialog) {
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(long done, long total) {
        dialog.setMessage((done / 1024L) + "KB / " + (total / 1024L) + "KB");
    }
}
