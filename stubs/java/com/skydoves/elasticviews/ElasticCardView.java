package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ElasticViews' ElasticCardView: a card container (a FrameLayout here) that shrinks a little while it is pressed.
 */
public class ElasticCardView extends FrameLayout {
    public ElasticCardView(Context context) {
        super(context);
        setClickable(true);
    }

    public ElasticCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? 0.95f : 1f;
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
