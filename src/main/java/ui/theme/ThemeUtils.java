package ui.theme;

import com.pelsatec.amoozeshmelli.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeUtils {

    public static final int[] STYLE_ATTRS = {R.attr.materialThemeOverlay};
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

    /**
     * Wraps context in a ContextThemeWrapper for the overlay style read from attrs, then applies any
     * theme attribute on top. Returns context unchanged when no overlay applies.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayAttrs = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = overlayAttrs.getResourceId(0, 0);
        // Recycled before the early return, so no path keeps the array.
        overlayAttrs.recycle();
        boolean isWrapper = context instanceof ContextThemeWrapper;
        // Nothing to do if no overlay is set or the context already uses it.
        if ((isWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId) || resourceId == 0) {
            return context;
        }
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray themeAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int androidThemeId = themeAttrs.getResourceId(0, 0);
        int appThemeId = themeAttrs.getResourceId(1, 0);
        themeAttrs.recycle();
        // The first theme attribute wins when both are set.
        int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
        if (themeId != 0) {
            // force=true lets this style override values the overlay already set.
            themeWrapper.getTheme().applyStyle(themeId, true);
        }
        return themeWrapper;
    }
}
