/**
 * Stand-in for AndroidX's LinearLayoutManager (androidx.recyclerview.widget): items in one
 * vertical (1) or horizontal (0) line.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        // reverseLayout is dropped, so items never run from the end as in AndroidX.
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    /** Whether items run from the right. */
    public boolean isLayoutRTL() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
