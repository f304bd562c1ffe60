package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import bitmap.MarkableInputStream;
import pool.ByteArrayPool;

/**
 * Stand-in for Glide's data rewinders (obfuscated; R8 merged the stream and file-descriptor kinds):
 * {@code n} is the buffered, marked stream of the stream kind; e() seeks the descriptor of the other
 * kind back to its start and returns it (a failed seek throws UncheckedIOException).
 */
public final class i_2 {
    public final InputStream n;
    public final ParcelFileDescriptor descriptor;

    public i_2(InputStream in, ByteArrayPool pool) {
        this.n = new MarkableInputStream(in, pool);
        this.descriptor = null;
    }

    public i_2(ParcelFileDescriptor descriptor) {
        this.n = null;
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor e() {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new UncheckedIOException(new IOException(e));
        }
        return descriptor;
    }
}
