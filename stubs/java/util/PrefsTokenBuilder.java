package util;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Stand-in for the app's small string helpers (Kotlin string templates as compiled): a builder
 * followed by a stored preference (used for "Bearer " + the stored token), an error log line, and
 * plain concatenations, under each name the callers use.
 */
public final class PrefsTokenBuilder {
    private PrefsTokenBuilder() {
    }

    /** The builder's text followed by prefs[key], or by def when the key is not stored. */
    public static String d(SharedPreferences prefs, String key, String def, StringBuilder sb) {
        sb.append(prefs.getString(key, def));
        return sb.toString();
    }

    public static String build(SharedPreferences prefs, String key, String def, StringBuilder sb) {
        return d(prefs, key, def, sb);
    }

    public static String buildToken(SharedPreferences prefs, String key, String def, StringBuilder sb) {
        return d(prefs, key, def, sb);
    }

    public static String appendPreference(SharedPreferences prefs, String key, String def, StringBuilder sb) {
        return d(prefs, key, def, sb);
    }

    /** Logs the builder's text, the error and suffix under tag. */
    public static void i(VolleyError error, StringBuilder sb, String suffix, String tag) {
        sb.append(error).append(suffix);
        Log.e(tag, sb.toString());
    }

    public static void logError(VolleyError error, StringBuilder sb, String suffix, String tag) {
        i(error, sb, suffix, tag);
    }

    public static void build(VolleyError error, StringBuilder sb, String suffix, String tag) {
        i(error, sb, suffix, tag);
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
