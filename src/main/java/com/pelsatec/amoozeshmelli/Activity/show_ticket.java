/*
 * Activity that loads one ticket with an authenticated GET and lets ShowTicketCallbacks fill the
 * views from the reply. Attachments picked through launcher are copied into the external files
 * directory by copyUriToFile and kept in fileList, which refreshFileList mirrors as removable
 * chips. ShowTicketCallbacks serves both as the picker's result callback and as both listeners of
 * the request. emptyText doubles as the wait prompt and the retry prompt through
 * MultiActionClickListener code 4.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.ItemAdapter;
import app.telvoza.ui.ItemRemoveClickListener;
import app.telvoza.ui.MultiActionClickListener;
import app.telvoza.ui.ShowTicketCallbacks;

import app.auth.DynamicHelper;

import org.json.JSONArray;
import org.json.JSONException;

import com.android.volley.toolbox.Volley;

/**
 * One support ticket: its details, the conversation and, while the ticket is open, a reply with
 * attached files. The ticket id comes in the "ticket_id" extra.
 */
public class show_ticket extends AppCompatActivity {

    /**
     * Read once from the "ticket_id" extra; when the extra is missing, the URL ends in "null".
     */
    public String ticketId;
    public TextView titleText, messageText, ticketIdText, statusText, lastUpdateText, emptyText;
    public LinearLayout ticketFilesLayout, replyBox, attachmentButtonLayout, fileListLayout;
    public RecyclerView answerList;
    public EditText replyInput;
    public ElasticButton sendButton;
    /**
     * Files to attach to the reply, in the order they were picked; positions match the chip
     * indices built by refreshFileList.
     */
    public ArrayList<File> fileList;
    public Typeface typeface;
    /**
     * Must be registered in onCreate, before the activity starts; registering later throws
     * IllegalStateException.
     */
    public ActivityResultLauncher<Intent> launcher;
    public DynamicHelper helper;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ticket);
        helper = new DynamicHelper(this);
        ticketId = getIntent().getStringExtra("ticket_id");
        // Loaded from the app's assets once and reused for every chip.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/sans.ttf");
        fileList = new ArrayList<>();

        titleText = findViewById(R.id.ticket_name);
        messageText = findViewById(R.id.ticket_text);
        ticketIdText = findViewById(R.id.ticket_id_text);
        statusText = findViewById(R.id.ticket_status);
        lastUpdateText = findViewById(R.id.ticket_last_update);
        emptyText = findViewById(R.id.ticket_empty_text);
        ticketFilesLayout = findViewById(R.id.ticket_files);
        answerList = findViewById(R.id.ticket_answers);
        replyBox = findViewById(R.id.ticket_reply_box);
        replyInput = findViewById(R.id.ticket_reply_input);
        attachmentButtonLayout = findViewById(R.id.ticket_attach_button);
        fileListLayout = findViewById(R.id.ticket_attachments);
        sendButton = findViewById(R.id.ticket_send_button);

        // The picked document comes back to ShowTicketCallbacks, which copies it and adds it to
        // fileList.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShowTicketCallbacks(this));
        emptyText.setOnClickListener(new MultiActionClickListener(4, this));

        // Runs last, once every view it touches is bound.
        loadTicket();
    }

    /**
     * Queues the ticket request; ShowTicketCallbacks fills the screen, or turns emptyText into a
     * retry prompt.
     */
    public final void loadTicket() {
        // Every call, including a retry, resets emptyText to the wait text.
        emptyText.setText("لطفا صبر کنید ...");
        emptyText.setVisibility(View.VISIBLE);

        String url = "https://api.study-portal.example/api/v3/user/ticket/" + ticketId;
        // 0 is Volley's Request.Method.GET; separate ShowTicketCallbacks instances serve success
        // and error.
        StringRequest request = new AuthenticatedRequest(
                0,
                url,
                new ShowTicketCallbacks(this),
                new ShowTicketCallbacks(this),
                11
        );
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(this).add(request);
    }

    /** Shows the ticket's answers; json is the JSON text of their array. */
    public final void showTicketList(String json) {
        try {
            // The layout manager and adapter are set anew on every call; nested scrolling is off,
            // so the list doesn't run its own nested scroll inside the page.
            answerList.setLayoutManager(new LinearLayoutManager(answerList.getContext()));
            answerList.setNestedScrollingEnabled(false);
            // ItemAdapter mode 6. Text that isn't a JSON array throws JSONException here and
            // leaves the previous adapter in place.
            answerList.setAdapter(new ItemAdapter(this, 6, new JSONArray(json)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one chip per attached file. Each chip's listener holds its index, so the chips are
     * rebuilt after every add or removal.
     */
    public final void refreshFileList() {
        // Views are dropped and rebuilt from fileList, so the layout always matches it: removing
        // the first of three files leaves two chips with indices 0 and 1.
        fileListLayout.removeAllViews();
        for (int i = 0; i < fileList.size(); i++) {
            TextView fileChip = new TextView(this);
            fileChip.setText(fileList.get(i).getName() + " - (حذف)");
            fileChip.setTextColor(getResources().getColor(R.color.red_300));
            fileChip.setPaintFlags(fileChip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            fileChip.setTypeface(typeface);
            // The index i, not the File, is captured; ItemRemoveClickListener code 2 receives it.
            fileChip.setOnClickListener(new ItemRemoveClickListener(this, i, 2));
            fileListLayout.addView(fileChip);
        }
    }

    /**
     * Copies the picked content into the external files directory under its display name (its
     * last path element only) and returns the path, or null when the stream cannot be opened or
     * the name would leave the directory.
     */
    public static String copyUriToFile(show_ticket activity, Uri uri) throws IOException {
        // The stream is opened first, so a Uri that can't be read returns null before any
        // directory is created.
        InputStream inputStream = activity.getContentResolver().openInputStream(uri);
        if (inputStream == null) return null;
        File dir = activity.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the stream is
        // closed before null is returned.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            inputStream.close();
            return null;
        }
        String displayName = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        // Falls back to the Uri's last path segment, which may itself be null; String.valueOf then
        // makes the name "null".
        if (displayName == null) {
            displayName = uri.getLastPathSegment();
        }
        // getName keeps only the last element: a display name "x/y.pdf" becomes y.pdf inside dir.
        File target = new File(dir, new File(String.valueOf(displayName)).getName());
        // The canonical path must lie below dir plus a separator, so a name such as ".." that
        // resolves to dir's parent returns null. A file with the same name is overwritten.
        if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            inputStream.close();
            return null;
        }
        OutputStream outputStream = new FileOutputStream(target);
        try {
            // Copies in 1 KB chunks until read returns -1; both streams close even when a step
            // throws, and the exception still reaches the caller.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            outputStream.close();
            inputStream.close();
        }
        return target.getAbsolutePath();
    }

    /** Opens an attachment's address in the app that handles it (a browser for web links). */
    public static void openFile(show_ticket activity, String path) {
        try {
            // Uri.parse accepts any string; when no app handles ACTION_VIEW for it, startActivity
            // throws ActivityNotFoundException, which is caught below.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
        } catch (Exception e) {
            // Uses the application context, so the toast is not tied to this activity's window.
            Toast.makeText(activity.getApplicationContext(), "خطا در باز کردن فایل", Toast.LENGTH_LONG).show();
        }
    }
}
