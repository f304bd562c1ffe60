/*
 * Tap handler for a PDF row. It reads a file reference from the row's JSON and asks the files
 * activity whether that file is already on the device, then opens it or downloads it. The key is
 * read again for each call, and every read returns the same value, so the check and the action
 * always use the same reference.
 */
package app.telvoza.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the PDF if it is already downloaded, otherwise starts the download. adapter.host must
 * be a files activity or the casts throw ClassCastException.
 */
public final class PdfFileClickListener implements View.OnClickListener {
    public final int mode;
    public final SessionListAdapter adapter;
    public final JSONObject data;

    public PdfFileClickListener(SessionListAdapter adapter, JSONObject data, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 handles the questions file, any other mode the answers file
        String key = mode == 0 ? "questions" : "answers";
        // A missing key throws JSONException before any files call runs, so the tap then only
        // prints a stack trace.
        try {
            if (files.isFileDownloaded((files) adapter.host, data.getString(key))) {
                files.openPdfFile((files) adapter.host, data.getString(key));
            } else {
                files.downloadPdf((files) adapter.host, data.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
