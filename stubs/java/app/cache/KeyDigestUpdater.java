package app.cache;

import java.security.MessageDigest;

/** Stand-in for Glide's Option.CacheKeyUpdater: writes an option's value into a cache-key digest. */
public interface KeyDigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
