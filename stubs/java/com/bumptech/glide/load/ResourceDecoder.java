package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

/** Stand-in for Glide's ResourceDecoder: tells whether it handles a source and decodes it at a size. */
public interface ResourceDecoder {
    /**
     * Both declare IOException in Glide.
     */
    boolean handles(Object source, Options options);

    Resource decode(Object source, int width, int height, Options options);
}
