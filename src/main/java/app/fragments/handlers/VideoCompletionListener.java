package app.fragments.handlers;

import android.media.MediaPlayer;

import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fires only when playback reaches the end, which is the point where credit is claimed.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Tab_ads fragment;
    public final JSONObject videoInfo;

    public VideoCompletionListener(
            Tab_ads source,
            JSONObject info) {
        this.fragment = source;
        this.videoInfo = info;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        final JSONObject dataObject = this.videoInfo;
        final Tab_ads main = this.fragment;
        try {
            // The ad id is sent to claim the credit. A missing id is only logged and no request is
            // made.
            main.requestEndAdvertise(dataObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
