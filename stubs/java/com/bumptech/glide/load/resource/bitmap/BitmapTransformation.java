package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Stand-in for Glide's BitmapTransformation: transforms a bitmap to a size and keys its cache entry. */
public abstract class BitmapTransformation implements Key {
    /**
     * Public here; protected in Glide.
     */
    public abstract Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight);
}
