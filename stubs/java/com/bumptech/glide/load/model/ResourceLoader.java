package com.bumptech.glide.load.model;

import android.content.res.Resources;

import loader.TypeProvider;

/** Stand-in for Glide's ResourceLoader: loads a resource id through the app's Resources. */
public final class ResourceLoader implements ModelLoader {
    /**
     * Loads nothing here; only holds its arguments.
     */
    public final Resources resources;
    public final TypeProvider provider;

    public ResourceLoader(Resources resources, TypeProvider provider) {
        this.resources = resources;
        this.provider = provider;
    }
}
