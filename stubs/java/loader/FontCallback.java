package loader;

/**
 * Stand-in for Glide's ModelLoaderFactory: builds a loader from the multi-model factory. The app's
 * implementers name it build (Java) or create (Kotlin); each name hands on to the other, so an
 * implementer overrides one of them.
 */
public interface FontCallback {
    default FontResult build(FontRequestSpec factory) {
        return create(factory);
    }

    default FontResult create(FontRequestSpec factory) {
        return build(factory);
    }
}
