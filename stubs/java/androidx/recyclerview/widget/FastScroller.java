/**
 * Stand-in for AndroidX's RecyclerView FastScroller (androidx.recyclerview.widget): the fade of
 * the fast scroll bar. mShowHideAnimator = the fade animator (0 = hidden, 1 = shown),
 * mAnimationState = its animation state (0 hidden, 1 showing, 2 shown, 3 hiding).
 */
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class FastScroller {
    public final ValueAnimator mShowHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int mAnimationState;
}
