package com.google.android.material.resources;

import android.content.Context;

/** Stand-in for Material's MaterialAttributes: resolveBoolean reads a boolean theme attribute. */
public final class MaterialAttributes {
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
