/*
 * Glide bitmap transformation that scales an image to fit inside the requested width and height.
 * The scaling itself is done by TransformationUtils.fitCenter, which receives the BitmapPool for
 * the output bitmap.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Has no parameters, so every instance is equal and shares one cache key; the constant hash code
 * keeps hashCode consistent with that equals.
 */
public final class FitCenter extends BitmapTransformation {
    /**
     * Encoded with Key.CHARSET, so the disk cache key bytes are the same on every run and every
     * device.
     */
    public static final byte[] FIT_CENTER_ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenter;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Fixed ID bytes give every instance the same digest.
        messageDigest.update(FIT_CENTER_ID);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are the target bounds; the bitmap's aspect ratio is kept by the
        // fit-center scaling.
        return TransformationUtils.fitCenter(bitmapPool, bitmap, outWidth, outHeight);
    }
}
