/**
 * Stand-in for AndroidX's LinearSmoothScroller (androidx.recyclerview.widget): scrolls a
 * RecyclerView until the item at the target position is at the start, taking
 * calculateSpeedPerPixel milliseconds for each pixel.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

public class LinearSmoothScroller {
    private int targetPosition = -1;

    public LinearSmoothScroller(Context context) {
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    public int getTargetPosition() {
        return targetPosition;
    }

    /** Milliseconds to scroll one pixel: 25 ms per inch. */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
