/*
 * A LinearSmoothScroller that runs at 300 ms per inch at any density, because it returns 300
 * divided by the dpi as milliseconds per pixel.
 */
package com.pelsatec.amoozeshmelli.Activity;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedySmoothScroller extends LinearSmoothScroller {

    public SpeedySmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 300f / displayMetrics.densityDpi;
    }

}
