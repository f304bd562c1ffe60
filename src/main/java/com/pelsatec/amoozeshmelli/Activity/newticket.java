/*
 * Fragment for writing a new support ticket with optional file attachments. onCreateView inflates
 * the layout, binds its views, registers the file-picker result callback and wires the submit and
 * attach buttons. It also sends three requests: for the slider, the ticket subjects and the ticket
 * endpoint. Each is answered by a NewTicketCallbacks or SimpleDialogAction instance. Attachments
 * live in attachedFiles: copyUriToFile copies picked content into the app's external files
 * directory, and refreshAttachmentViews redraws one removable label per attached file.
 */
package com.pelsatec.amoozeshmelli.Activity;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.DefaultRetryPolicy;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticButton;

import app.telvoza.ui.SimpleDialogAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;

import app.telvoza.ui.AuthenticatedRequest;
import app.telvoza.ui.ItemRemoveClickListener;
import app.telvoza.ui.NewTicketCallbacks;
import app.telvoza.ui.TicketSubmitClickListener;

import me.relex.circleindicator.CircleIndicator;

import com.android.volley.toolbox.Volley;

public class newticket extends Fragment {

    public View rootView;
    public ViewPager sliderPager;
    public CircleIndicator sliderIndicator;
    public RecyclerView sliderList;
    public EditText titleInput, messageInput;
    public ElasticButton submitButton;
    public TextView statusText;
    public AlertDialog alertDialog;

    public String selectedSubjectId = "0";

    public Typeface persianFont;

    /**
     * Order matters: refreshAttachmentViews builds label i from attachedFiles.get(i), so list
     * order is both label order and the index each remove listener holds.
     */
    public ArrayList<File> attachedFiles;
    public LinearLayout attachButton, attachmentContainer;


    public ActivityResultLauncher<Intent> pickerLauncher;
    /** The slider's auto-advance timer (NewTicketCallbacks), cancelled when the view is destroyed. */
    public Timer sliderTimer;
    /**
     * Copies a content URI into a file named after its display name and returns the new path. It
     * returns null when the stream cannot be opened, the directory cannot be made, or the name
     * would land outside the directory. IO errors during the copy are thrown to the caller.
     */
    public static String copyUriToFile(newticket fragment, Uri uri) throws IOException {
        InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(uri);
        if (inputStream == null) return null;
        // The target directory is the app-specific external files directory.
        File dir = new File(fragment.requireContext().getExternalFilesDir(null) + "/");
        if (!dir.exists() && !dir.mkdirs()) {
            inputStream.close();
            return null;
        }

        String outputPath = dir.getAbsolutePath() + "/";
        String displayName = null;
        // Queries the provider's row for this URI so the DISPLAY_NAME column can supply the file
        // name.
        Cursor returnCursor = fragment.requireContext().getContentResolver().query(uri, null, null, null, null, null);
        if (returnCursor != null) {
            try {
                if (returnCursor.moveToFirst()) {
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    displayName = returnCursor.getString(nameIndex);
                    Log.e("Display Name {}", displayName + "");
                }
            } catch (Throwable throwable) {
                try {
                    returnCursor.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }
                throw throwable;
            }
        }
        if (returnCursor != null) returnCursor.close();
        if (displayName != null) {
            // getName keeps only the last path segment, so a display name such as "sub/report.pdf"
            // becomes "report.pdf".
            displayName = new File(displayName).getName();
        }
        outputPath += displayName;
        // The canonical path must sit strictly inside dir. A name of ".." resolves to the parent,
        // and an empty name resolves to dir itself; both fail this test and the method returns
        // null.
        if (!new File(outputPath).getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            inputStream.close();
            return null;
        }

        OutputStream outputStream = new FileOutputStream(outputPath);
        try {
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop; each chunk is written with
            // its own length, since a read may fill less than 1024 bytes.
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } finally {
            // Both streams are closed whether or not the copy throws.
            outputStream.close();
            inputStream.close();
        }
        return outputPath;
    }
    /**
     * Rebuilds every attachment label from attachedFiles; after any add or removal it has to run
     * again so each label's index matches the list.
     */
    public final void refreshAttachmentViews() {
        attachmentContainer.removeAllViews();
        for (int i = 0; i < attachedFiles.size(); i++) {
            TextView fileChip = new TextView(getActivity());
            // The suffix is a Persian "remove" hint; tapping the label hands index i to an
            // ItemRemoveClickListener.
            fileChip.setText(attachedFiles.get(i).getName() + " - (حذف)");
            fileChip.setTextColor(getActivity().getResources().getColor(R.color.red_300));
            fileChip.setPaintFlags(fileChip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            fileChip.setTypeface(persianFont);
            fileChip.setOnClickListener(new ItemRemoveClickListener(this, i, 1));
            attachmentContainer.addView(fileChip);
        }
    }

    /**
     * Full-width, wrap-height layout parameters, built once in onCreateView.
     */
    public LinearLayout.LayoutParams itemLayoutParams;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_ticket_page, container, false);
        itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The font is loaded once per view creation and reused for every attachment label.
        persianFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/sans.ttf");

        sliderIndicator = rootView.findViewById(R.id.slider_indicator);
        sliderList = rootView.findViewById(R.id.slider_recycler_view);
        titleInput = rootView.findViewById(R.id.title_edit_text);
        messageInput = rootView.findViewById(R.id.message_edit_text);
        submitButton = rootView.findViewById(R.id.send_merssage_button);
        statusText = rootView.findViewById(R.id.status_text_view);
        sliderPager = rootView.findViewById(R.id.new_ticket_slider_view_pager);
        attachButton = rootView.findViewById(R.id.attach_button);
        attachmentContainer = rootView.findViewById(R.id.attachment_container);
        attachedFiles = new ArrayList<>();

        String sliderUrl = "https://api.study-portal.example/api/v4/user/ticketing-sliders";
        StringRequest sliderRequest = new AuthenticatedRequest(
                0,
                sliderUrl,
                new NewTicketCallbacks(this,4),
                new NewTicketCallbacks(this,5),
                12
        );
        sliderRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        // Each of the three requests gets its own new Volley queue.
        Volley.newRequestQueue(requireActivity()).add(sliderRequest);

        // The file picker launcher has to be registered before the fragment reaches the created state.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NewTicketCallbacks(this,1));

        submitButton.setOnClickListener(new TicketSubmitClickListener(this,0));
        attachButton.setOnClickListener(new TicketSubmitClickListener(this,1));

        String subjectUrl = "https://api.study-portal.example/api/v3/user/ticket-subject";
        // Unlike the other two requests, a subject-list failure goes to a SimpleDialogAction that
        // is not given this fragment.
        StringRequest subjectRequest = new AuthenticatedRequest(
                0,
                subjectUrl,
                new NewTicketCallbacks(this,0),
                new SimpleDialogAction(26),
                13
        );
        subjectRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(requireContext()).add(subjectRequest);

        String ticketUrl = "https://api.study-portal.example/api/v3/user/ticket";
        StringRequest ticketRequest = new AuthenticatedRequest(
                0,
                ticketUrl,
                new NewTicketCallbacks(this,2),
                new NewTicketCallbacks(this,3),
                11
        );
        ticketRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
        Volley.newRequestQueue(getActivity()).add(ticketRequest);

        // Volley delivers responses on the main thread, so none of the callbacks above can run
        // before this view is returned.
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before the slider callbacks ever created the
        // timer.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
    }

}
