package loader;

/** Stand-in for Glide's UnitModelLoader factory: the one shared instance. */
public final class TypeProvider {
    public static final TypeProvider instance = new TypeProvider();

    private TypeProvider() {
    }
}
