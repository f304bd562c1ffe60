/**
 * Stand-in for AndroidX's RecyclerView.LayoutManager (androidx.recyclerview.widget), named
 * app.layout.ViewGroupLayout by its callers: the base of the layout managers. It tells its
 * RecyclerView how to arrange the item views (getOrientation, getSpanCount; the RecyclerView does
 * the placing) and answers about the laid-out children (childAt, getChildCount, width, getPadding =
 * right padding). v0 = smoothScrollToPosition, w0 = startSmoothScroll, z() = layout direction.
 */
package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.SmoothScroller;

public class ViewGroupLayout {
    /** The RecyclerView this manager is set on, or null. */
    public RecyclerView recyclerView;
    /** The RecyclerView's width at its last layout. */
    public int width;

    /** 1 = vertical (items stacked top to bottom), 0 = horizontal. */
    public int getOrientation() {
        return 1;
    }

    /** Items side by side across the scrolling direction. */
    public int getSpanCount() {
        return 1;
    }

    public View childAt(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public int getPadding() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public int z() {
        return recyclerView == null ? View.LAYOUT_DIRECTION_LTR : recyclerView.getLayoutDirection();
    }

    public void v0(RecyclerView view, int position) {
        SmoothScroller scroller = new SmoothScroller(view.getContext());
        scroller.targetPosition = position;
        w0(scroller);
    }

    public void w0(SmoothScroller scroller) {
        if (recyclerView != null) {
            recyclerView.startSmoothScroll(scroller);
        }
    }
}
