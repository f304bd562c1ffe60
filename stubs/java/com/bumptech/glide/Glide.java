package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's entry class Glide: with(context) gives the request manager of a context. */
public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        // Unlike Glide, never reuses managers.
        return new RequestManager(context);
    }
}
