package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.R;

import android.media.MediaPlayer;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Tab_ads fragment;

    public VideoPreparedListener(Tab_ads source) {
        this.fragment = source;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer2) {
        final Tab_ads main = this.fragment;
        try {
            main.waitDialog.dismiss();
        } catch (Exception e) {
        }
        // The ad UI appears only once the video is prepared. Back is removed (8), so only the skip
        // button leaves the ad, and the bottom bar is hidden while it plays.
        main.videoView.setVisibility(0);
        main.backButton.setVisibility(8);
        main.videoView.start();

        MainActivity.bottomNav.setVisibility(8);
        MainActivity.rootLayout.setBackground(main.getResources().getDrawable(R.color.ad_background));
        main.skipButton.setVisibility(0);
    }
}
