/**
 * Stand-in for AndroidX's NestedScrollView (androidx.core.widget): a vertical ScrollView, whose
 * fullScroll(View.FOCUS_UP) scrolls to the top and fullScroll(View.FOCUS_DOWN) to the end.
 */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
