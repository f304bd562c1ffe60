/*
 * Ends a file download for two hosts, chosen by code. Code 11 casts host to files; any other code
 * casts it to quiz_jame. On success the progress dialog closes and the file opens. On failure an
 * error dialog offers a retry, with this same object as its button listener, so the retry runs
 * with the same host, URL, file name and code.
 */
package listeners;

import android.util.Log;

import com.androidnetworking.interfaces.DownloadListener;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;

/**
 * End of a file download: 11 for a PDF of the files screen, 13 for the budget file of quiz_jame.
 * The progress dialog closes; a finished file is opened, a failed one offers to try again (this
 * object is the retry button).
 */
public final class DownloadCompleteListener implements DownloadListener, SweetAlertDialog.OnSweetClickListener {

    public final Object host;
    public final SweetAlertDialog dialog;
    public final String fileName;
    public final String url;
    public final int code;

    public DownloadCompleteListener(Object host, SweetAlertDialog dialog, String fileName, String url, int code) {
        this.host = host;
        this.dialog = dialog;
        this.fileName = fileName;
        this.url = url;
        this.code = code;
    }

    @Override
    public void onDownloadComplete() {
        dialog.dismiss();
        switch (code) {
            case 11:
                // files.openPdfFile is given the URL, not fileName.
                files.openPdfFile((files) host, url);
                return;
            // Any code other than 11, not only 13, takes the quiz_jame path.
            default:
                ((quiz_jame) host).openFile(fileName);
                return;
        }
    }

    @Override
    public void onDownloadError(ANError error) {
        dialog.dismiss();
        // The error body and detail are joined without a separator.
        Log.e("Download error", error.getErrorBody() + error.getErrorDetail());
        // The progress dialog is already dismissed, but its context is still used to build the
        // retry dialog.
        SweetAlertDialog retryDialog = new SweetAlertDialog(dialog.getContext(), 1);
        retryDialog.setTitleText("ناموفق!!");
        retryDialog.setContentText("خطا در دانلود فایل\n" + error);
        retryDialog.setConfirmText("تلاش مجدد");
        // Passing this as the listener makes each failed retry able to open another retry dialog.
        retryDialog.setConfirmClickListener(this);
        retryDialog.show();
    }

    /** Retry button of the failure dialog. */
    @Override
    public void onClick(SweetAlertDialog retryDialog) {
        retryDialog.dismiss();
        switch (code) {
            case 11:
                files.downloadPdf((files) host, url);
                return;
            default:
                ((quiz_jame) host).downloadFile(url, fileName);
                return;
        }
    }
}
