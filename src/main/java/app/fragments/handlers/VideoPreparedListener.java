package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.R;

import android.media.MediaPlayer;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Tab_ads fragment;

    public VideoPreparedListener(Tab_ads fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            fragment.waitDialog.dismiss();
        } catch (Exception e) {
        }
        // The ad UI appears only once the video is prepared. Back is removed, so only the skip
        // button leaves the ad, and the bottom bar is hidden while it plays.
        fragment.videoView.setVisibility(View.VISIBLE);
        fragment.backButton.setVisibility(View.GONE);
        fragment.videoView.start();

        MainActivity.bottomNav.setVisibility(View.GONE);
        MainActivity.rootLayout.setBackground(fragment.getResources().getDrawable(R.color.ad_background));
        fragment.skipButton.setVisibility(View.VISIBLE);
    }
}
