package app.options;

/** Stand-in for Play services' sign-in options (a parameter type). */
public final class Options {
}
