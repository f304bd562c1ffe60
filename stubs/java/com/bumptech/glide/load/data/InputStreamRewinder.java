package com.bumptech.glide.load.data;

import java.io.InputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/** Stand-in for Glide's InputStreamRewinder: rewindAndGet() gives the buffered stream back at its start. */
public final class InputStreamRewinder {
    private final RecyclableBufferedInputStream bufferedStream;

    public InputStreamRewinder(InputStream in, ArrayPool pool) {
        this.bufferedStream = new RecyclableBufferedInputStream(in, pool);
    }

    public InputStream rewindAndGet() {
        // Overreads throw UncheckedIOException here; Glide's rewindAndGet throws IOException.
        bufferedStream.reset();
        return bufferedStream;
    }
}
