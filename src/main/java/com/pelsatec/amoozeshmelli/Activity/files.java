/*
 * Lists the user's PDF requests and downloads or opens their files. onCreate wires the
 * support-request button and loads the request list once. While the activity is resumed, a Timer
 * runs a HandlerTimerTask every three seconds, built with a main-thread Handler and a
 * TaskDispatcher for this activity; onPause cancels that Timer. The three static helpers share one
 * naming rule, the last path segment of the URL. So the file downloadPdf writes into the app's
 * private files directory is the one isFileDownloaded checks and openPdfFile hands to a viewer.
 */
package com.pelsatec.amoozeshmelli.Activity;

import listeners.DownloadCompleteListener;

import com.androidnetworking.common.ANRequest;
import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;

import java.io.File;
import java.util.Timer;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.FilesResponseHandler;
import app.ui.HandlerTimerTask;
import app.telvoza.ui.ProgressUpdateListener;
import app.telvoza.ui.SessionListAdapter;
import app.telvoza.ui.TaskDispatcher;

import app.auth.DynamicHelper;

import org.json.JSONArray;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.toolbox.StringRequest;

import app.telvoza.ui.SimpleDialogAction;

import com.android.volley.toolbox.Volley;

import locale.LocaleContextWrapper;

public class files extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public DynamicHelper helper;
    public RecyclerView fileList;
    public Timer refreshTimer;
    public SessionListAdapter pdfRequestAdapter;
    public JSONArray pdfItems;
    public static Boolean isFileDownloaded(files activity, String url) {
        String filename = url.substring(url.lastIndexOf('/') + 1);
        File filesDir = activity.getFilesDir();
        File file = new File(filesDir, filename);
        return file.exists();
    }
    public static void openPdfFile(files activity, String url) {
        String filename = url.substring(url.lastIndexOf('/') + 1);
        File filesDir = activity.getFilesDir();
        File file = new File(filesDir, filename);

        try {
            // FileProvider issues a content URI only when the authority matches a provider
            // declared for this package and the file lies in one of its configured paths;
            // otherwise it throws and the catch below reports it.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Files in getFilesDir() are private to this app, so the viewing app can read this one
            // only through this URI grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("error", e.toString());
            // SweetAlert type 1 is the error style; this dialog is shown in place of the viewer.
            SweetAlertDialog errorDialog = new SweetAlertDialog(activity, 1);
            errorDialog.setTitle("خطا در دسترسی به فایل");
            errorDialog.setContentText("امکان باز کردن فایل از داخل برنامه وجود ندارد.");
            errorDialog.setConfirmText("بستن");
            errorDialog.setConfirmClickListener(new SimpleDialogAction(25));
            errorDialog.show();
        }
    }
    public static void downloadPdf(files activity, String url) {
        File filesDir = activity.getFilesDir();
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }

        // Type 5 is the SweetAlert progress style; the same dialog is handed to both download
        // listeners below.
        SweetAlertDialog progressDialog = new SweetAlertDialog(activity, 5);
        progressDialog.setTitle("در حال دانلود");
        progressDialog.setContentText("در حال دانلود فایل. لطفا صبر کنید ...");
        // If showing the dialog throws, the failure is swallowed so the download still starts.
        try {
            progressDialog.show();
        } catch (Exception e) {
        }

        String filename = url.substring(url.lastIndexOf('/') + 1);

        // The target name uses the same last-segment rule as the check and open helpers, so they
        // find this file once the download finishes.
        ANRequest.DownloadBuilder downloadRequest = AndroidNetworking.download(url, filesDir.getAbsolutePath(), filename);
        downloadRequest.tag = "download";
        downloadRequest.priority = 2;

        ANRequest downloadTask = downloadRequest.build();
        downloadTask.setDownloadProgressListener(new ProgressUpdateListener(progressDialog, 0));
        downloadTask.startDownload(new DownloadCompleteListener(activity, progressDialog, filename, url,11));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_list_page);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
       helper = new DynamicHelper(this);
        fileList = findViewById(R.id.file_list_recycler_view);
        ElasticCardView requestButton = findViewById(R.id.request_support_file);
        requestButton.setOnClickListener(new com.google.android.material.datepicker.i_2(6, this));
       loadPdfRequests(true);
    }
    @Override
    public final void onPause() {
        super.onPause();
        try {
            // refreshTimer is created in onResume, which always runs before onPause.
            refreshTimer.cancel();
        } catch (Exception e) {
            refreshTimer.cancel();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs on the main thread, so this Handler is bound to the main looper and work
        // it posts runs there.
        Handler handler = new Handler();
        TaskDispatcher refreshTask = new TaskDispatcher(1, this);
        // A cancelled Timer cannot be scheduled again, so each resume builds a fresh one.
        refreshTimer = new Timer();
        // The first run comes after 3000 ms, then one every 3000 ms until onPause cancels the
        // timer.
        refreshTimer.schedule(new HandlerTimerTask(handler, refreshTask, 1), 3000, 3000);
    }
    /**
     * onCreate passes true; the flag is only forwarded to the two FilesResponseHandler instances.
     */
    public final void loadPdfRequests(boolean isLoading) {
        String url = "https://api.study-portal.example/api/v2/pdf-requests";

        StringRequest request = new AuthenticatedRequest(
                0,
                url,
                new FilesResponseHandler(this, isLoading),
                new FilesResponseHandler(this, isLoading),
                9
        );
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);
    }

}
