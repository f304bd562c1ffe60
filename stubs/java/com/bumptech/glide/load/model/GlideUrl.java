package com.bumptech.glide.load.model;

/** Stand-in for Glide's GlideUrl: the model class of URL loaders (the app names only the class). */
public final class GlideUrl {
    public final String url;

    public GlideUrl(String url) {
        this.url = url;
    }
}
