package com.bumptech.glide.util;

import android.graphics.Bitmap;

/** Stand-in for Glide's Util.getBitmapByteSize: the bytes a bitmap holds. */
public final class Util {
    private Util() {
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        // There is no recycled-bitmap check here; Glide throws for a recycled bitmap.
        return bitmap.getAllocationByteCount();
    }
}
