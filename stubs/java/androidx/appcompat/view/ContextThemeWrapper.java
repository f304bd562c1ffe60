/**
 * Stand-in for AppCompat's ContextThemeWrapper (androidx.appcompat.view): the framework's
 * ContextThemeWrapper that tells its theme resource (getThemeResId).
 */
package androidx.appcompat.view;

import android.content.Context;

/**
 * Builds on the framework wrapper; AppCompat's extends ContextWrapper directly.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    private final int themeResId;

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
