package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks of the {@link show_ticket} screen: the ticket details response,
 * its error path and the result of the attachment picker.
 */
public final class ShowTicketCallbacks
        implements ActivityResultCallback<ActivityResult>, Response.Listener<String>, Response.ErrorListener {

    public final show_ticket activity;

    public ShowTicketCallbacks(show_ticket activity) {
        this.activity = activity;
    }

    /**
     * Error path: the error goes to database.handleLogoutError, and emptyText is shown again as a retry prompt.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("tickets_er", error + "-");
        activity.helper.handleLogoutError(error, activity);
        activity.emptyText.setVisibility(View.VISIBLE);
        activity.emptyText.setText("تلاش مجدد");
    }

    @Override
    public void onResponse(String response) {
        Log.e("tickets", response + "-");
        try {
            JSONObject data = new JSONObject(response);
            // "status" arrives as a JSON object encoded in a string, so it is parsed a second
            // time. Its name, color and open flag drive the status badge and the reply area.
            JSONObject status = new JSONObject(data.getString("status"));
            activity.titleText.setText(data.getString("title"));
            activity.messageText.setText(data.getString("text"));
            activity.ticketIdText.setText("شماره تیکت:" + data.getString("id") + "        " + data.getString("subject"));
            activity.statusText.setText(status.getString("name"));
            // lastUpdateText receives the last update time.
            activity.lastUpdateText.setText(data.getString("last_update_at"));
            // An unparsable or empty color is not applied; the rest of the ticket still shows.
            try {
                activity.statusText.setBackgroundColor(
                        Color.parseColor(status
                                .getString("color")));
            } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
            }

            // "files" is also a JSON array sent as a string. An empty string skips this block and
            // leaves ticketFilesLayout as it was. Otherwise the layout is cleared and each entry becomes
            // an underlined link numbered from 1.
            if (!data.getString("files").isEmpty()) {
                activity.ticketFilesLayout.removeAllViews();
                JSONArray files = new JSONArray(data.getString("files"));
                for (int i = 0; i < files.length(); i++) {
                    JSONObject file = new JSONObject(files.getString(i));
                    TextView fileLink = new TextView(activity);
                    fileLink.setText("فایل ضمیمه " + (i + 1));
                    fileLink.setTextColor(activity.getResources().getColor(R.color.purple_500));
                    fileLink.setPaintFlags(fileLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    fileLink.setTypeface(activity.typeface);
                    fileLink.setOnClickListener(new ActionClickListener(activity, 8, file));
                    activity.ticketFilesLayout.addView(fileLink);
                }
            }
            // Only open == 1 allows attaching files. Any other value hides the attachment layout.
            if (status.getInt("open") == 1) {
                activity.replyBox.setVisibility(View.VISIBLE);
            } else {
                activity.replyBox.setVisibility(View.GONE);
            }
            activity.showTicketList(data.getString("ticket_answers"));

            // These listeners are bound only when every field above parsed. A JSONException
            // earlier leaves the buttons without handlers.
            activity.sendButton.setOnClickListener(new TicketActionListener(activity, 0));
            activity.attachmentButtonLayout.setOnClickListener(new TicketActionListener(activity, 1));
        } catch (JSONException e) {
            e.printStackTrace();
            // emptyText, shown while loading, stays as the retry prompt.
            activity.emptyText.setText("تلاش مجدد");
            return;
        }
        activity.emptyText.setVisibility(View.GONE);
    }

    /**
     * Result of the attachment picker. A null intent (nothing chosen) is ignored. Otherwise the
     * chosen Uri is copied by FileCopyTask.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            new FileCopyTask(activity).execute(new android.net.Uri[] {intent.getData()});
        }
    }
}
