package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for Glide's ParcelFileDescriptorRewinder: rewindAndGet() seeks the descriptor back to
 * its start and returns it (a failed seek throws UncheckedIOException).
 */
public final class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor descriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor rewindAndGet() {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            // Glide throws a checked IOException here instead.
            throw new UncheckedIOException(new IOException(e));
        }
        return descriptor;
    }
}
