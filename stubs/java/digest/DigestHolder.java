package digest;

import java.security.MessageDigest;

/** Stand-in for Glide's SafeKeyGenerator digest container: holds one pooled MessageDigest. */
public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
