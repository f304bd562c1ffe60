package glide.resource;

import java.io.IOException;

/** Stand-in for Glide's header reader end-of-input exception: a read ran past the last byte. */
public class BufferUnderflow extends IOException {
    public BufferUnderflow() {
        super("Unexpectedly reached end of a file");
    }
}
