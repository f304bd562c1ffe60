package app.threading;

/** Stand-in for a Play services thread choice constant (MAIN: the main thread). */
public enum ThreadPolicy {
    MAIN
}
