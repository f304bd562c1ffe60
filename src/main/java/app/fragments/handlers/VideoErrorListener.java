package app.fragments.handlers;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

/**
 * Handles playback failure of the ad video.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final Tab_ads fragment;

    public VideoErrorListener(Tab_ads source) {
        this.fragment = source;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer,
                                 int i,
                                 int i2) {
        Tab_ads main = this.fragment;
        Toast.makeText(main.getActivity(), "در حال حاضر امکان نمایش تبلیغ وجود ندارد", 1).show();
        try {
            main.waitDialog.dismiss();
        } catch (Exception e) {
        }
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener. No end-of-ad request follows a failed playback.
        return true;
    }
}
