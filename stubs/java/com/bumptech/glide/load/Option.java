package com.bumptech.glide.load;

import java.security.MessageDigest;

/** Stand-in for Glide's Option: a decode option, whose CacheKeyUpdater writes its value into a cache key. */
public final class Option {
    /**
     * Has no instances, unlike Glide's Option.
     */
    private Option() {
    }

    /** Writes an option's value into a cache-key digest. */
    public interface CacheKeyUpdater {
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }
}
