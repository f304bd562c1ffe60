/*
 * Click listener for a list row that holds one part's JSON record, built with the adapter that
 * owns the row and a mode. Mode 0 opens the Single screen for that part, passing the section id,
 * lesson id and teacher taken from the hosting videolist activity. Every other mode opens
 * videolist's purchase dialog with the part's title, a price, the gift price, id, lock flag and
 * opening date. The adapter's host must be a videolist, because every branch casts it.
 */
package app.telvoza.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import org.json.JSONException;
import org.json.JSONObject;

public final class PartClickListener implements View.OnClickListener {
    /**
     * Part record from the server; its keys are read only at click time, so a missing key fails
     * then and not when the row is bound.
     */
    public final JSONObject json;
    public final ItemAdapter owner;
    public final int mode;

    public PartClickListener(ItemAdapter owner, JSONObject json, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                JSONObject part = this.json;
                videolist activity = (videolist) this.owner.host;
                try {
                    // If id is missing, this first read throws, so no Intent is built.
                    Log.e("partid", part.getString("id"));
                    Intent intent = new Intent(activity, Single.class);
                    intent.putExtra("sid", activity.sectionId);
                    intent.putExtra("lid", activity.lessonId);
                    intent.putExtra("partid", part.getString("id"));
                    intent.putExtra("teacher_name", activity.teacher);
                    activity.startActivity(intent);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                try {
                    // Mode 1 passes early_price in the price slot; modes 2 to 4 and any other mode
                    // pass price instead, with every other argument the same.
                    videolist.showPurchaseDialog((videolist) owner.host, json.getString("title"), json.getString("early_price"),
                            json.getString("gift_price"), json.getString("id"), json.getBoolean("is_locked"),
                            json.getString("shamsi_opening_date"));
                } catch (JSONException e) {
                    // A failed read only prints the trace, so the click does nothing visible.
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                try {
                    videolist.showPurchaseDialog((videolist) owner.host, json.getString("title"), json.getString("price"),
                            json.getString("gift_price"), json.getString("id"), json.getBoolean("is_locked"),
                            json.getString("shamsi_opening_date"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                try {
                    videolist.showPurchaseDialog((videolist) owner.host, json.getString("title"), json.getString("price"),
                            json.getString("gift_price"), json.getString("id"), json.getBoolean("is_locked"),
                            json.getString("shamsi_opening_date"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                try {
                    videolist.showPurchaseDialog((videolist) owner.host, json.getString("title"), json.getString("price"),
                            json.getString("gift_price"), json.getString("id"), json.getBoolean("is_locked"),
                            json.getString("shamsi_opening_date"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    videolist.showPurchaseDialog((videolist) owner.host, json.getString("title"), json.getString("price"),
                            json.getString("gift_price"), json.getString("id"), json.getBoolean("is_locked"),
                            json.getString("shamsi_opening_date"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
