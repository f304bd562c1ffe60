package glide.resource;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import glide.load.Charsets;
import glide.pool.BitmapPool;

/**
 * Has no parameters, so every instance is equal and shares one cache key; the constant hash code
 * keeps hashCode consistent with that equals.
 */
public final class FitCenterTransformation extends Transformation {
    public static final byte[] FIT_CENTER_ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Charsets.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Fixed ID bytes give every instance the same digest.
        messageDigest.update(FIT_CENTER_ID);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        return FitCenter.fitCenter(bitmapPool, bitmap, outWidth, outHeight);
    }
}
