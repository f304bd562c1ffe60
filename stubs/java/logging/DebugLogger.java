package logging;

import android.util.Log;

/** Stand-in for the crash reporter's Logger (instance): debug and warning lines to logcat. */
public final class DebugLogger {
    public static final DebugLogger instance = new DebugLogger("FirebaseCrashlytics");

    public final String tag;

    public DebugLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public void warning(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
