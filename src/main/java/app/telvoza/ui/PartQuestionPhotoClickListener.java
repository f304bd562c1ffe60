/*
 * Click handler that shows the image of one JSON payload in photo_view, started from the Single
 * activity that created it. The payload is the object passed at construction, so its image_url is
 * read at click time, not when the listener is made.
 */
package app.telvoza.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.photo_view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the image of the payload in the photo viewer; every mode does the same.
 */
public final class PartQuestionPhotoClickListener implements View.OnClickListener {
    public final int mode;
    public final Single activity;
    public final JSONObject payload;

    public PartQuestionPhotoClickListener(Single activity, JSONObject payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        // Held as a Context, because that is all the Intent constructor and startActivity need.
        Context activity = this.activity;
        JSONObject payload = this.payload;

        try {
            // A missing image_url throws JSONException, which is only printed, so the click then
            // opens nothing.
            activity.startActivity(new Intent(activity, photo_view.class).putExtra("url", payload.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
