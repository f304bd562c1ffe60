package decode;

import android.media.MediaMetadataRetriever;

/** Stand-in for Glide's VideoDecoder.MediaInitializer: points a retriever at its source. */
public interface BitmapSource {
    void applySource(MediaMetadataRetriever retriever, Object source);
}
