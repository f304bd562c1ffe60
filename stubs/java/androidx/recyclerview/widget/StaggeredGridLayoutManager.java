/**
 * Stand-in for AndroidX's StaggeredGridLayoutManager (androidx.recyclerview.widget): spanCount
 * lanes, each item put at the end of the shortest lane.
 */
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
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

    /** Lanes are filled without gaps, so this only asks for a fresh layout and answers false. */
    public boolean checkForGaps() {
        // AndroidX requests layout and returns true only on finding gaps; here it always requests.
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
        return false;
    }
}
