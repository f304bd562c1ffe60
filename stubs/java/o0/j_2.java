/**
 * Stand-in for AndroidX's RecyclerView FastScroller (obfuscated o0.j_2): the fade of the fast
 * scroll bar. z = the fade animator (0 = hidden, 1 = shown), A = its animation state (0 hidden,
 * 1 showing, 2 shown, 3 hiding).
 */
package o0;

import android.animation.ValueAnimator;

public class j_2 {
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
    public int A;
}
