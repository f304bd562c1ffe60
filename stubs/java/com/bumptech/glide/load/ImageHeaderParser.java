package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for Glide's ImageHeaderParser: reads an image's type from the start of its bytes. */
public interface ImageHeaderParser {
    /** The image format a header parser reports. */
    enum ImageType {
        /**
         * Glide also has PNG_A and RAW.
         */
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }

    ImageType getType(InputStream stream) throws IOException;
}
