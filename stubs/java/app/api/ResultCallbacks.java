package app.api;

/** Stand-in for Play services' result holder callback: told when a call is complete. */
public interface ResultCallbacks {
    void onComplete();
}
