package app.logging;

import android.util.Log;

/** Stand-in for Play services' Logger: a tag, a message prefix and the lowest loggable level. */
public final class NotificationData {
    public final String tag;
    public final String prefix;
    public final int level;

    public NotificationData(String tag, String prefix) {
        this.tag = tag;
        this.prefix = "[" + prefix + "] ";
        int lowest = Log.ASSERT;
        for (int l = Log.VERBOSE; l < Log.ASSERT; l++) {
            if (Log.isLoggable(tag, l)) {
                lowest = l;
                break;
            }
        }
        this.level = lowest;
    }
}
