package app.telvoza.ui;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Single;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Single activity;
    public final Handler callbackHandler;
    public final Handler timerHandler;

    public PlaybackPreparedListener(Single single, Handler handler, Handler handler2) {
        this.activity = single;
        this.callbackHandler = handler;
        this.timerHandler = handler2;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Single single = this.activity;
        single.videoView.start();
        single.questionScroll.setVisibility(8);
        // Resumes at Single.lastPosition; a value of 0 starts from the beginning.
        single.videoView.seekTo(Single.lastPosition);
        single.connectingText.setVisibility(8);
        // Drops every pending message on both handlers, so nothing scheduled before preparation
        // finished runs afterwards.
        this.callbackHandler.removeCallbacksAndMessages(null);
        this.timerHandler.removeCallbacksAndMessages(null);
        String str = "seekto";
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(Single.lastPosition);
        Log.e(str, sb.toString());
        PlaybackParams playbackParams = new PlaybackParams();
        playbackParams.setSpeed(Single.playbackSpeed);
        // Needs API 23, and throws IllegalArgumentException if the player does not support this
        // speed.
        mediaPlayer.setPlaybackParams(playbackParams);
        TextView textView = single.actionText;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("سرعت پخش: ");
        sb2.append(Single.playbackSpeed);
        textView.setText(sb2.toString());
        // Stored last, after the speed is applied, so the activity holds the prepared player.
        single.mediaPlayer = mediaPlayer;
    }
}
