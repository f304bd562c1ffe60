/**
 * Stand-in for AppCompat's ContextThemeWrapper: the framework's ContextThemeWrapper that tells
 * its theme resource (themeResId).
 */
package wrappers;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
