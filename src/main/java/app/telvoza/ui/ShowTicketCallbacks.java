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
     * Error path: the error goes to database.f, and emptyText is shown again as a retry prompt.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        show_ticket a = activity;
        Log.e("tickets_er", error + "-");
        a.database.handleLogoutError(error, a);
        a.emptyText.setVisibility(View.VISIBLE);
        a.emptyText.setText("تلاش مجدد");
    }

    @Override
    public void onResponse(String response) {
        show_ticket a = activity;
        Log.e("tickets", response + "-");
        try {
            JSONObject data = new JSONObject(response);
            // "status" arrives as a JSON object encoded in a string, so it is parsed a second
            // time. Its name, color and open flag drive the status badge and the reply area.
            JSONObject json = new JSONObject(data.getString("status"));
            a.nameText.setText(data.getString("title"));
            a.subjectText.setText(data.getString("text"));
            a.ticketIdText.setText("شماره تیکت:" + data.getString("id") + "        " + data.getString("subject"));
            a.statusText.setText(json.getString("name"));
            // departmentText receives the last update time.
            a.departmentText.setText(data.getString("last_update_at"));
            // An unparsable or empty color is not applied; the rest of the ticket still shows.
            try {
                a.statusText.setBackgroundColor(
                        Color.parseColor(json
                                .getString("color")));
            } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
            }

            // "files" is also a JSON array sent as a string. An empty string skips this block and
            // leaves replyLayout as it was. Otherwise the layout is cleared and each entry becomes
            // an underlined link numbered from 1.
            if (!data.getString("files").isEmpty()) {
                a.replyLayout.removeAllViews();
                JSONArray jsonArray2 = new JSONArray(data.getString("files"));
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject jsonObject2 = new JSONObject(jsonArray2.getString(i));
                    TextView titr = new TextView(a);
                    titr.setText("فایل ضمیمه " + (i + 1));
                    titr.setTextColor(a.getResources().getColor(R.color.purple_500));
                    titr.setPaintFlags(titr.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    titr.setTypeface(a.typeface);
                    titr.setOnClickListener(new ActionClickListener(a, 8, jsonObject2));
                    a.replyLayout.addView(titr);
                }
            }
            // Only open == 1 allows attaching files. Any other value hides the attachment layout.
            if (json.getInt("open") == 1) {
                a.attachmentLayout.setVisibility(View.VISIBLE);
            } else {
                a.attachmentLayout.setVisibility(View.GONE);
            }
            a.showTicketList(data.getString("ticket_answers"));

            // These listeners are bound only when every field above parsed. A JSONException
            // earlier leaves the buttons without handlers.
            a.sendButton.setOnClickListener(new TicketActionListener(a, 0));
            a.attachmentButtonLayout.setOnClickListener(new TicketActionListener(a, 1));
        } catch (JSONException e) {
            e.printStackTrace();
            // emptyText, shown while loading, stays as the retry prompt.
            a.emptyText.setText("تلاش مجدد");
            return;
        }
        a.emptyText.setVisibility(View.GONE);
    }

    /**
     * Result of the attachment picker. A null intent (nothing chosen) is ignored. Otherwise the
     * chosen Uri is copied by FileCopyTask.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        show_ticket a = activity;
        Intent intent = result.getData();
        if (intent != null) {
            new FileCopyTask(a).execute(new android.net.Uri[] {intent.getData()});
        }
    }
}
