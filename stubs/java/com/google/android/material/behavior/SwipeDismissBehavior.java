/**
 * Stand-in for Material's SwipeDismissBehavior (com.google.android.material.behavior): which way a
 * view may be swiped away (swipeDirection: 0 start to end, 1 end to start, 2 either way) and
 * whether a view may be swiped away at all (canSwipeDismissView: any view may).
 */
package com.google.android.material.behavior;

import android.view.View;

/**
 * Unlike Material's class, this one handles no touches and dismisses nothing.
 */
public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int swipeDirection = SWIPE_DIRECTION_ANY;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
