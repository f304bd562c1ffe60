/*
 * Click handler that starts photo_view with the item's image_url as the url extra. The Quiz that
 * hosts the adapter is both the Intent context and the starter.
 */
package app.telvoza.ui;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.photo_view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the image of a quiz question (index 0) or of one of its options (1 to 4) full screen in
 * photo_view. The adapter's host is the Quiz screen.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final JSONObject item;
    public final int index;

    public ImageClickListener(ItemAdapter adapter, JSONObject item, int index) {
        this.adapter = adapter;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the adapter is hosted by any other screen.
        Quiz quiz = (Quiz) adapter.host;
        try {
            // If image_url is missing, getString throws and the exception is only printed, so the
            // tap does nothing.
            quiz.startActivity(new Intent(quiz, photo_view.class).putExtra("url", item.getString("image_url")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
