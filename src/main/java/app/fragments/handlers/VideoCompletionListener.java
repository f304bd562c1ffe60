/*
 * When the ad video finishes, reads the id from the ad data captured at load time and passes it to
 * the fragment's requestEndAdvertise.
 */
package app.fragments.handlers;

import android.media.MediaPlayer;

import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Tab_ads fragment;
    public final JSONObject videoInfo;

    public VideoCompletionListener(
            Tab_ads fragment,
            JSONObject videoInfo) {
        this.fragment = fragment;
        this.videoInfo = videoInfo;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            // A missing id is only logged, so no end request is sent.
            fragment.requestEndAdvertise(videoInfo.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
