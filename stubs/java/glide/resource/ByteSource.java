package glide.resource;

import java.io.IOException;

/** Stand-in for Glide's image-header Reader: big-endian reads and skips over an image's bytes. */
public interface ByteSource {
    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    long skip(long count) throws IOException;
}
