package com.bumptech.glide.load.model;

/** Stand-in for Glide's MultiModelLoaderFactory: builds the loader for a model class and a data class. */
public interface MultiModelLoaderFactory {
    ModelLoader build(Class<?> modelClass, Class<?> dataClass);
}
