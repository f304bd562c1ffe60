package loader;

import loader.FontResult;

/** Stand-in for Glide's URL-to-data loader wrapper: wraps a loader, with a kind tag. */
public final class FontResultAdapter implements FontResult {
    public final FontResult inner;
    public final int kind;

    public FontResultAdapter(FontResult inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }
}
