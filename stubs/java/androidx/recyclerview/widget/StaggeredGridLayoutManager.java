/**
 * Stand-in for AndroidX's StaggeredGridLayoutManager (androidx.recyclerview.widget): spanCount
 * lanes, each item put at the end of the shortest lane. z0() = checkForGaps: lanes are filled
 * without gaps, so it only asks for a fresh layout and answers false.
 */
package androidx.recyclerview.widget;

import app.layout.ViewGroupLayout;

public class StaggeredGridLayoutManager extends ViewGroupLayout {
    private final int spanCount;
    private final int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = Math.max(1, spanCount);
        this.orientation = orientation;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    public boolean z0() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
        return false;
    }
}
