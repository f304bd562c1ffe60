package app.digest;

import java.security.MessageDigest;

/** Stand-in for Glide's Option.CacheKeyUpdater: writes an option's value into a cache-key digest. */
public interface DigestProvider {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
