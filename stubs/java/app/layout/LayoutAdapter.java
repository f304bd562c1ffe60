package app.layout;

import android.view.View;

/** Stand-in for a layout bounds callback: children, their edges and the scroll range. */
public interface LayoutAdapter {
    View getChildView(int index);

    int getSpanCount();

    int getScrollRange();

    int getLeftBound(View view);

    int getRightBound(View view);
}
