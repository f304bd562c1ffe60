package com.bumptech.glide.load.model;

/** Stand-in for Glide's ModelLoader: a loader registered for one model and data class. */
public interface ModelLoader {
}
