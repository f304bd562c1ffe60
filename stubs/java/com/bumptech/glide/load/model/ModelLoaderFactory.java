package com.bumptech.glide.load.model;

/** Stand-in for Glide's ModelLoaderFactory: builds a loader from the multi-model factory. */
public interface ModelLoaderFactory {
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
