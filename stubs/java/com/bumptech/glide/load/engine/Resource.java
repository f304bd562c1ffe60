package com.bumptech.glide.load.engine;

/**
 * Stand-in for Glide's Resource: a decoded value with its class and size in bytes, released by
 * recycle().
 */
public interface Resource {
    Object get();

    Class getResourceClass();

    int getSize();

    void recycle();
}
