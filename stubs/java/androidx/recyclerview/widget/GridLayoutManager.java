/**
 * Stand-in for AndroidX's GridLayoutManager (androidx.recyclerview.widget): items in rows of
 * spanCount cells (columns of a horizontal grid), each cell an equal share of the width.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    /** A vertical grid. */
    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    /**
     * Every item fills one cell; AndroidX lets a SpanSizeLookup give an item several.
     */
    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
