package com.bumptech.glide.load;

/** Stand-in for Glide's ImageHeaderParser.ImageType: the image format a header parser reports. */
public enum ImageHeaderParser$ImageType {
    GIF, JPEG, PNG, WEBP, UNKNOWN
}
