package loader;

/** Stand-in for Glide's GlideUrl: the model class of URL loaders (the app names only the class). */
public final class FontKey {
    public final String url;

    public FontKey(String url) {
        this.url = url;
    }
}
