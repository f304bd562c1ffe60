package glide.load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for Glide's Key.CHARSET: the charset of cache-key bytes. */
public final class Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
