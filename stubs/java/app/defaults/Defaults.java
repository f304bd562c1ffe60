package app.defaults;

/** Stand-in for a Play services default-options singleton (INSTANCE). */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
