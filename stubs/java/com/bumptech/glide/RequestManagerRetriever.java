package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's RequestManagerRetriever: gives the request manager of a context or activity. */
public final class RequestManagerRetriever {
    public RequestManager c(Context context) {
        return new RequestManager(context);
    }

    public RequestManager b(Context context) {
        return new RequestManager(context);
    }
}
