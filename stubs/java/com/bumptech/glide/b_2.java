package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's entry class Glide (obfuscated; the app also calls it under the name Glide,
 * pointed here): with(context) and f(context) give the request manager of a context; c(context)
 * gives the retriever whose c/b(context) give it too.
 */
public final class b_2 {
    private b_2() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager f(Context context) {
        return with(context);
    }

    public static RequestManagerRetriever c(Context context) {
        return new RequestManagerRetriever();
    }
}
