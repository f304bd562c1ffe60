/*
 * Tap handler that turns a result item into a full-screen photo. It picks a JSON key by mode,
 * reads the URL and passes it to photo_view under the extra "url". The item and mode are fixed at
 * construction, but the key is read at each tap, so the item's current value is used.
 */
package app.telvoza.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.photo_view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens photo_view for an item of QuizResultAdapter: mode 1 shows the item's answer_file, every
 * other mode its image_url.
 */
public final class ResultPhotoClickListener implements View.OnClickListener {

    /**
     * The adapter's activity serves as the Context for starting photo_view.
     */
    public final QuizResultAdapter host;
    public final int mode;
    public final JSONObject item;

    public ResultPhotoClickListener(QuizResultAdapter host, JSONObject item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    /**
     * Mode 1 is the only mode that opens answer_file. Modes 0, 2, 3, 4 and any other value all
     * open image_url.
     */
    @Override
    public void onClick(View view) {
        JSONObject item = this.item;
        // host.activity is read at each tap, not at construction, so the listener uses whatever
        // activity the adapter holds at that moment.
        Context context = host.activity;
        // If the key is missing from item, the stack trace is printed and no activity is started.
        try {
            // Example: mode 1 with answer_file set reads that string and starts photo_view with
            // it, while mode 3 or 7 reads image_url instead. A value that is present but empty is
            // still passed on.
            switch (mode) {
                case 0:
                        context.startActivity(new Intent(context,
                                photo_view.class).putExtra("url", item.getString("image_url")));
                    break;
                case 1:
                        context.startActivity(new Intent(context,
                                photo_view.class).putExtra("url", item.getString("answer_file")));
                    break;
                case 2:
                        context.startActivity(new Intent(context,
                                photo_view.class).putExtra("url", item.getString("image_url")));
                    break;
                case 3:
                        context.startActivity(new Intent(context,
                                photo_view.class).putExtra("url", item.getString("image_url")));
                    break;
                case 4:
                        context.startActivity(new Intent(context,
                                photo_view.class).putExtra("url", item.getString("image_url")));
                    break;
                default:
                        context.startActivity(new Intent(context,
                                photo_view.class).putExtra("url", item.getString("image_url")));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
