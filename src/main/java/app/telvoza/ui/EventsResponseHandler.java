/*
 * Handles the Volley reply for the events screen's notification list, acting as both the success
 * and the error listener. On success it first resets a stored preference to "0" with a synchronous
 * commit. It then parses a nested payload: the top object's "data" holds an object whose own
 * "data" holds the array. An empty array shows only the header image, a non-empty one wires the
 * list to a new ItemAdapter, and a parse failure shows the message view. Errors set that message
 * text and pass the error to the activity's helper.
 */
package app.telvoza.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.events;

import util.PrefsTokenBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventsResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final events events;

    public EventsResponseHandler(events events) {
        this.events = events;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        events activity = this.events;

        StringBuilder sb = new StringBuilder();
        PrefsTokenBuilder.logError(error, sb, "-", "notifications_er");

        activity.emptyMessage.setText("تلاش مجدد");
        activity.helper.handleLogoutError(error, activity);
    }

    @Override
    public void onResponse(String response) {
        JSONArray arr;
        events activity = this.events;

        Log.e("notifications", response + "-");

        SharedPreferences.Editor editor = MainActivity.prefs.edit();
        editor.putString("xzsaq318cdvnotifcountdhfgjfhwboyce", "0");
        editor.commit();
        try {
            JSONObject obj = new JSONObject(response);

            // Both levels go through getString and are parsed again, which accepts "data" either
            // as an embedded object or as JSON text inside a string.
            JSONObject nested = new JSONObject(obj.getString("data"));
            arr = new JSONArray(nested.getString("data"));
            // An empty array shows headerImage and hides the list and message.
            if (arr.length() == 0) {
                activity.headerImage.setVisibility(View.VISIBLE);
                activity.notificationList.setVisibility(View.GONE);
                activity.emptyMessage.setVisibility(View.GONE);
            } else {
                // The layout manager, animator and adapter are rebuilt on every non-empty reply.
                activity.notificationList.setNestedScrollingEnabled(false);
                activity.notificationList.setLayoutManager(new LinearLayoutManager(activity));
                activity.notificationList.setItemAnimator(new DefaultItemAnimator());
                activity.notificationList.setAdapter(new ItemAdapter(activity, 4, arr));
                activity.emptyMessage.setVisibility(View.GONE);
            }
        } catch (JSONException e) {

            activity.emptyMessage.setText("تلاش مجدد");
            activity.emptyMessage.setVisibility(View.VISIBLE);
        }
    }
}
