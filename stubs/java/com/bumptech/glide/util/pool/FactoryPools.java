package com.bumptech.glide.util.pool;

/** Stand-in for Glide's FactoryPools, of which the app uses its Factory and Resetter types. */
public final class FactoryPools {
    private FactoryPools() {
    }

    /** Makes a new pooled object. */
    public interface Factory {
        Object create();
    }

    /** Clears a pooled object before it is reused. */
    public interface Resetter {
        void reset(Object object);
    }
}
