/*
 * Serves the files screen in three roles: Volley success listener, Volley error listener for its
 * file-request list, and click handler for the error dialog's retry button. The showErrorDialog
 * flag marks a first load. With the flag on, a success sets up the list and creates the
 * SessionListAdapter, and a failure shows a dialog whose retry handler is a fresh instance with
 * the same flag. With the flag off, a success only notifies the existing adapter, and a failure
 * only logs and calls the helper.
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.files;

import util.PrefsTokenBuilder;

import org.json.JSONArray;
import org.json.JSONException;

public final class FilesResponseHandler implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final files files;
    public final boolean showErrorDialog;

    public FilesResponseHandler(files files, boolean showErrorDialog) {
        this.files = files;
        this.showErrorDialog = showErrorDialog;
    }

    @Override
    public void onResponse(String response) {
        files activity = this.files;

        Log.e("pdf-requests", response + "-");

        try {
            // The array replaces pdfItems before any adapter work; unparseable text returns early,
            // so pdfItems and the list keep their old contents.
            activity.pdfItems = new JSONArray(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        if (this.showErrorDialog) {
            activity.fileList.setLayoutManager(new LinearLayoutManager(activity));
            activity.fileList.setItemAnimator(new DefaultItemAnimator());
            activity.fileList.setHasFixedSize(true);
            activity.fileList.setItemViewCacheSize(200);
            activity.fileList.setDrawingCacheEnabled(true);
            activity.fileList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

            activity.pdfRequestAdapter = new SessionListAdapter(activity, 1);
            activity.fileList.setAdapter(activity.pdfRequestAdapter);
        } else {
            Log.e("sdsd", "Sdssd");
            // This path relies on pdfRequestAdapter having been created by an earlier load with
            // the flag on.
            activity.pdfRequestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        files activity = this.files;
        activity.helper.handleLogoutError(error, activity);

        StringBuilder sb = new StringBuilder();
        PrefsTokenBuilder.logError(error, sb, "-", "pdf-requests_er");

        if (this.showErrorDialog) {
            SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
            dialog.setTitleText("عدم ارتباط با سرور");
            dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
            dialog.setConfirmText("تلاش مجدد");
            dialog.setConfirmClickListener(new FilesResponseHandler(activity, this.showErrorDialog));
            dialog.show();
        }
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        files activity = this.files;
        dialog.dismiss();
        // Retrying requests again with the same flag, so a repeated failure shows the dialog
        // again.
        activity.loadPdfRequests(this.showErrorDialog);
    }
}
