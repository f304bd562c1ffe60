/**
 * Stand-in for AndroidX's LinearLayoutManager (androidx.recyclerview.widget): items in one
 * vertical (1) or horizontal (0) line. R0() = isLayoutRTL: whether items run from the right.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import app.layout.ViewGroupLayout;

public class LinearLayoutManager extends ViewGroupLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public boolean R0() {
        return z() == View.LAYOUT_DIRECTION_RTL;
    }
}
