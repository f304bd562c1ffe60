package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for ElasticViews' ElasticButton: a Button that shrinks a little while it is pressed.
 */
public class ElasticButton extends Button {
    public ElasticButton(Context context) {
        super(context);
        setClickable(true);
    }

    public ElasticButton(Context context, AttributeSet attrs) {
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
