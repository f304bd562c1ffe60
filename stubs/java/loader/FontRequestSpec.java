package loader;

/** Stand-in for Glide's MultiModelLoaderFactory: builds the loader for a model class and a data class. */
public interface FontRequestSpec {
    FontResult build(Class<?> modelClass, Class<?> dataClass);
}
