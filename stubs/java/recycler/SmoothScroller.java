/**
 * Stand-in for AndroidX's LinearSmoothScroller (androidx.recyclerview.widget), named
 * recycler.SmoothScroller by its callers: scrolls a RecyclerView until the item at targetPosition
 * is at the start, taking calculateSpeedPerPixel milliseconds for each pixel.
 */
package recycler;

import android.content.Context;
import android.util.DisplayMetrics;

public class SmoothScroller {
    public final Context context;
    public int targetPosition = -1;

    public SmoothScroller(Context context) {
        this.context = context;
    }

    /** Milliseconds to scroll one pixel: 25 ms per inch. */
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }
}
