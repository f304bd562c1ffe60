/*
 * Shows a JSONArray in a RecyclerView for the newticket screen, in one of two layouts chosen by
 * mode. Mode 0 lists subject names. Any other value lists past tickets with id and title, subject,
 * last update, a colored status and an open or closed badge. onCreateViewHolder inflates the row
 * and keeps its TextViews in a holder. onBindViewHolder parses the entry at that position again on
 * every bind. Each row gets an ActionClickListener carrying the adapter, an action code (4 for
 * subjects, 5 for tickets) and the parsed JSON object.
 */
package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.R;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.newticket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.HeaderUtils;

public final class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final newticket activity;
    /**
     * Only the reference is stored, and it is read on every bind and count. Entries added to the
     * same array later appear once the adapter is notified.
     */
    public final JSONArray items;
    public final int mode;

    public TicketListAdapter(newticket activity, JSONArray items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                // viewType is not read here; the layout depends only on mode.
                View itemView = HeaderUtils.inflate(parent, R.layout.item_picker_row, parent, false);
                TicketSubjectRowHolder vh = new TicketSubjectRowHolder(itemView);
                TextView label = itemView.findViewById(R.id.row_text);
                vh.label = label;
                return vh;
            }
            default: {
                View itemView = HeaderUtils.inflate(parent, R.layout.item_ticket, parent, false);
                PastTicketRowHolder vh = new PastTicketRowHolder(itemView);
                TextView title = itemView.findViewById(R.id.ticket_title);
                vh.title = title;
                TextView lastUpdate = itemView.findViewById(R.id.ticket_updated);
                vh.lastUpdate = lastUpdate;
                TextView subject = itemView.findViewById(R.id.ticket_subject);
                vh.subject = subject;
                TextView status = itemView.findViewById(R.id.ticket_status);
                vh.status = status;
                TextView stateBadge = itemView.findViewById(R.id.ticket_state);
                vh.stateBadge = stateBadge;
                return vh;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int idx) {
        switch (this.mode) {
            case 0: {
                TicketSubjectRowHolder vh = (TicketSubjectRowHolder) holder;
                newticket act = this.activity;
                JSONArray arr = this.items;
                TextView label = vh.label;
                View rowView = vh.itemView;
                try {
                    // Each entry may be an object or a string of JSON. A JSONException returns
                    // before the click listener and layout params are applied.
                    String item = arr.getString(idx);
                    JSONObject jo = new JSONObject(item);
                    String name = jo.getString("name");
                    label.setText(name);
                    // The same itemLayoutParams object from the activity is set on both the row
                    // and its label. It is read at bind time, so the activity has to assign it
                    // before rows are bound.
                    ViewGroup.LayoutParams lp = act.itemLayoutParams;
                    rowView.setOnClickListener(new ActionClickListener(this, 4, jo));
                    rowView.setLayoutParams(lp);
                    TextView labelRef = vh.label;
                    lp = act.itemLayoutParams;
                    labelRef.setLayoutParams(lp);
                } catch (JSONException e) {
                    return;
                }
                break;
            }
            default: {
                PastTicketRowHolder vh = (PastTicketRowHolder) holder;
                JSONArray arr = this.items;
                TextView title = vh.title;
                TextView status = vh.status;
                TextView subject = vh.subject;
                TextView lastUpdate = vh.lastUpdate;
                View rowView = vh.itemView;
                try {
                    String item = arr.getString(idx);
                    JSONObject jo = new JSONObject(item);
                    String statusJson = jo.getString("status");
                    // status is read as text and parsed again, which works whether it arrives as a
                    // nested object or as a string of JSON. Example:
                    // {"id":12,"title":"Login","subject":"Account","last_update":"x","status":{"name":"Open","color":"#2E7D32","open":1}}
                    // shows "12 - Login" with green "Open" text and the open badge.
                    JSONObject statusObj = new JSONObject(statusJson);
                    String formattedTitle = jo.getString("id") + " - " + jo.getString("title");
                    title.setText(formattedTitle);
                    subject.setText("موضوع : " + jo.getString("subject"));
                    lastUpdate.setText("آخرین بروزرسانی: " + jo.getString("last_update"));
                    String statusName = statusObj.getString("name");
                    status.setText(statusName);
                    String colorHex = statusObj.getString("color");
                    // An invalid or empty color string is not applied.
                    try {
                        int statusColor = Color.parseColor(colorHex);
                        status.setTextColor(statusColor);
                    } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                    }
                    // getInt accepts 1 or "1". Any other number, such as 0, shows the closed
                    // badge. A missing open key throws and skips the click listener.
                    int isOpen = statusObj.getInt("open");
                    TextView stateBadge = vh.stateBadge;
                    if (isOpen == 1) {
                        stateBadge.setText("تیکت باز");
                        stateBadge.setBackgroundResource(R.drawable.badge_open);
                    } else {
                        stateBadge.setText("تیکت بسته");
                        stateBadge.setBackgroundResource(R.drawable.badge_closed);
                    }
                    rowView.setOnClickListener(new ActionClickListener(this, 5, jo));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int pos) {
        switch (this.mode) {
            case 0:
                // In mode 0 each position is its own view type, so RecyclerView only reuses a row
                // holder for the same position.
                return pos;
            default:
                return super.getItemViewType(pos);
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Both modes count the array length, so an empty array shows no rows.
                return items.length();
            default:
                return items.length();
        }
    }
}
