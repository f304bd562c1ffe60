package app.api;

/** Stand-in for a Play services cancellable listener registration. */
public interface Cancellable {
    void cancel();
}
