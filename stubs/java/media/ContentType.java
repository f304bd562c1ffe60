package media;

/** Stand-in for Glide's DecodeFormat: the bitmap format a decode prefers; defaultType is ARGB_8888. */
public enum ContentType {
    PREFER_ARGB_8888, PREFER_RGB_565;

    public static final ContentType defaultType = PREFER_ARGB_8888;
}
