package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManager: load(url) (obfuscated m(url)) starts a request builder. */
public final class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public h_2 load(String url) {
        return new h_2(context, url);
    }

    public h_2 m(String url) {
        return load(url);
    }
}
