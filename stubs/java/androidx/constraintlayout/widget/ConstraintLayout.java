/**
 * Stand-in for AndroidX's ConstraintLayout (androidx.constraintlayout.widget): the app's layouts
 * place no child by constraints, so it lays its children out as a FrameLayout does (stacked,
 * each by its layout_gravity and margins).
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
