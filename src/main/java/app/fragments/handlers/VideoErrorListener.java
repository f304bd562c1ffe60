/*
 * On a playback error, tells the user that no ad can be shown and drops the wait dialog.
 */
package app.fragments.handlers;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Fragments.Tab_ads;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final Tab_ads fragment;

    public VideoErrorListener(Tab_ads fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer,
                                 int what,
                                 int extra) {
        Toast.makeText(fragment.getActivity(), "در حال حاضر امکان نمایش تبلیغ وجود ندارد", Toast.LENGTH_LONG).show();
        try {
            fragment.waitDialog.dismiss();
        } catch (Exception e) {
        }
        // Returning true marks the error handled, so VideoView shows no default error dialog and
        // the completion listener, which sends the end request, is not called.
        return true;
    }
}
