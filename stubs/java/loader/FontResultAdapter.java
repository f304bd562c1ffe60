package loader;

import com.bumptech.glide.load.model.ModelLoader;

/** Stand-in for Glide's URL-to-data loader wrapper: wraps a loader, with a kind tag. */
public final class FontResultAdapter implements ModelLoader {
    public final ModelLoader inner;
    public final int kind;

    public FontResultAdapter(ModelLoader inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }
}
