package queue;

import android.content.Context;

/**
 * Stand-in for a static holder merged in the app's build: Material's
 * MaterialAttributes.resolveBoolean.
 */
public final class RequestQueueProvider {
    /** The theme's boolean attribute, or the default when the theme has no boolean for it. */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, value, true)
                && value.type == android.util.TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
