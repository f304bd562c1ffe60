package glide.resource;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import glide.pool.BitmapPool;

/** Stand-in for Glide's BitmapTransformation: transforms a bitmap to a size and keys its cache entry. */
public abstract class Transformation {
    public abstract Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight);

    public abstract void updateDigest(MessageDigest messageDigest);
}
