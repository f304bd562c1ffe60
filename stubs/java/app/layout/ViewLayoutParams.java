/**
 * Stand-in for AndroidX's RecyclerView.LayoutParams as read by a bounds check (named
 * app.layout.ViewLayoutParams by its callers): an item view's margins plus bounds, the insets its
 * decorations add around it (none are added here, so they stay empty).
 */
package app.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import recycler.ChildLayoutParams;

public class ViewLayoutParams extends ChildLayoutParams {
    public final Rect bounds = new Rect();

    public ViewLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLayoutParams(int width, int height) {
        super(width, height);
    }

    public ViewLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
