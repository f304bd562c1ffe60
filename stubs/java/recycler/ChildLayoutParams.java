/**
 * Stand-in for AndroidX's RecyclerView.LayoutParams (androidx.recyclerview.widget), named
 * recycler.ChildLayoutParams by its callers: the margins of an item view and the view holder
 * that owns it.
 */
package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import o0.V_2;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    /** The holder whose item view carries these params. */
    public V_2 holder;

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
            leftMargin = margins.leftMargin;
            topMargin = margins.topMargin;
            rightMargin = margins.rightMargin;
            bottomMargin = margins.bottomMargin;
            if (margins.isMarginRelative()) {
                setMarginStart(margins.getMarginStart());
                setMarginEnd(margins.getMarginEnd());
            }
        }
    }
}
