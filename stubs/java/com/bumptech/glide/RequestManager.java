package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManager: load(url) starts a request builder. */
public final class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        // Requests here ignore lifecycle, unlike Glide.
        return new RequestBuilder(context, url);
    }
}
