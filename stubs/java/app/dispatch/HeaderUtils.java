package app.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Stand-in for the app's small static helpers (Kotlin's mapOf and a layout inflate helper): a new
 * header map holding one pair (under each name the callers use), and inflating a layout for a
 * parent with the parent's context.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /**
     * Gives a mutable HashMap, whereas Kotlin's one-pair mapOf gives a read-only singleton map on
     * which a put throws.
     */
    public static HashMap<String, String> newHeaderMap(String name, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(name, value);
        return map;
    }

    public static HashMap<String, String> mapOf(String name, String value) {
        return newHeaderMap(name, value);
    }

    public static HashMap<String, String> newMap(String name, String value) {
        return newHeaderMap(name, value);
    }

    public static HashMap<String, String> headerMap(String name, String value) {
        return newHeaderMap(name, value);
    }

    public static HashMap<String, String> singleHeader(String name, String value) {
        return newHeaderMap(name, value);
    }

    public static HashMap<String, String> m(String name, String value) {
        return newHeaderMap(name, value);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static View f(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return inflate(parent, layout, root, attach);
    }
}
