package app.callback;

/**
 * Stand-in for Glide's RequestListener as the app uses it: onResult hears the drawable of a load
 * that succeeded (called on the main looper, after the drawable is set on the view).
 */
public interface ResultCallback {
    void onResult(Object drawable);
}
