package com.bumptech.glide.load;

/** Stand-in for Glide's DecodeFormat: the bitmap format a decode prefers; DEFAULT is ARGB_8888. */
public enum DecodeFormat {
    PREFER_ARGB_8888, PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
