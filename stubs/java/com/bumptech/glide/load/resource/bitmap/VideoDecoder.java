package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaMetadataRetriever;

/** Stand-in for Glide's VideoDecoder, of which the app uses only the MediaInitializer type. */
public final class VideoDecoder {
    private VideoDecoder() {
    }

    /** Points a retriever at its source. */
    public interface MediaInitializer {
        void initializeRetriever(MediaMetadataRetriever retriever, Object data);
    }
}
