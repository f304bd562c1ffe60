/*
 * Copies the tapped city's name and id from the listener's JSON payload into Edit_profile, then
 * closes its picker dialog.
 */
package app.tasks;

import app.telvoza.ui.ActionClickListener;
import app.telvoza.ui.ProfileListAdapter;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import org.json.JSONObject;

/**
 * Runs 300 ms after a city row of Edit_profile's picker was tapped (code 28): the city is shown
 * and kept for the profile request, and the picker closes.
 */
public final class DelayedTask implements Runnable {

    public final int code;
    public final ActionClickListener listener;

    public DelayedTask(int code, ActionClickListener listener) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        Edit_profile activity = ((ProfileListAdapter) listener.target).activity;
        // payload must be a JSONObject or the cast throws. A missing name or id gives an empty
        // string, not null.
        JSONObject row = (JSONObject) listener.payload;
        activity.city.setText(row.optString("name", ""));
        activity.cityId = row.optString("id", "");
        activity.dialog.dismiss();
    }
}
