/*
 * Loads remote pictures into intro slides. Each callback gives a slide position, which indexes the
 * slides array, and Glide fills that slide's ImageView from the entry's URL.
 */
package callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hears each slide of MainActivity's intro as it is shown (code 26): the slide's picture is loaded
 * from its "image_url" in the intro reply; a slide without one keeps the built-in picture.
 */
public final class IntroSlideListener implements r4.c_2.SlideListener {

    public final MainActivity activity;
    public final int code;
    public final JSONArray slides;

    public IntroSlideListener(MainActivity activity, int code, JSONArray slides) {
        this.activity = activity;
        this.code = code;
        this.slides = slides;
    }

    @Override
    public void onSlideInit(int position, TextView title, ImageView image, TextView description) {
        try {
            // Each entry is read as a string and parsed again, so it must be JSON object text. A
            // position past the end or unparsable text is caught below, and the slide stays
            // unchanged.
            String url = new JSONObject(slides.getString(position)).optString("image_url", "");
            if (!url.isEmpty()) {
                Glide.with(image.getContext()).load(url).into(image);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
