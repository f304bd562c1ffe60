package com.bumptech.glide.load.resource.bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream marked at its start, so
 * reset() rewinds it for the next reader (up to MARK_LIMIT bytes).
 */
public class RecyclableBufferedInputStream extends BufferedInputStream {
    public static final int MARK_LIMIT = 5 * 1024 * 1024;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool pool) {
        // The pool is ignored here; Glide borrows its buffer from it.
        super(in, 64 * 1024);
        mark(MARK_LIMIT);
    }

    /** Rewinds to the mark; a stream read past MARK_LIMIT fails with UncheckedIOException. */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
