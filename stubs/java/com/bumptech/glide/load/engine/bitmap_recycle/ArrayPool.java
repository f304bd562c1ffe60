package com.bumptech.glide.load.engine.bitmap_recycle;

/** Stand-in for Glide's ArrayPool: lends byte buffers for stream reading and takes them back. */
public interface ArrayPool {
    byte[] get(int size);

    void put(byte[] array);
}
