/*
 * Once the video's MediaPlayer is prepared, resumes playback in Single. It restores the position
 * and speed kept in the static fields Single.lastPosition and Single.playbackSpeed, and hides the
 * question and connecting views. It then clears every pending task on both handlers and shows the
 * applied speed. The prepared player is stored back on the activity as mediaPlayer.
 */
package app.telvoza.ui;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Single activity;
    public final Handler callbackHandler;
    public final Handler timerHandler;

    public PlaybackPreparedListener(Single activity, Handler callbackHandler, Handler timerHandler) {
        this.activity = activity;
        this.callbackHandler = callbackHandler;
        this.timerHandler = timerHandler;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Single single = this.activity;
        single.videoView.start();
        single.questionScroll.setVisibility(View.GONE);
        // start is called before seekTo, so the stored position is applied to a video that is
        // already playing.
        single.videoView.seekTo(Single.lastPosition);
        single.connectingText.setVisibility(View.GONE);
        // Passing null to removeCallbacksAndMessages removes every pending callback and message
        // from each handler, so nothing queued while connecting runs after playback begins.
        this.callbackHandler.removeCallbacksAndMessages(null);
        this.timerHandler.removeCallbacksAndMessages(null);
        Log.e("seekto", "" + Single.lastPosition);
        PlaybackParams playbackParams = new PlaybackParams();
        playbackParams.setSpeed(Single.playbackSpeed);
        mediaPlayer.setPlaybackParams(playbackParams);
        single.actionText.setText("سرعت پخش: " + Single.playbackSpeed);
        single.mediaPlayer = mediaPlayer;
    }
}
