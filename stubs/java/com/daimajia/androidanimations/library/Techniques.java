package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/** Stand-in for AndroidViewAnimations' Techniques: the named view animations (the app plays Bounce). */
public enum Techniques {
    Bounce {
        @Override
        ObjectAnimator animator(View target) {
            // The bounce height is scaled by screen density, while the library's Bounce moves by
            // fixed pixel amounts.
            float h = target.getResources().getDisplayMetrics().density * 30;
            return ObjectAnimator.ofPropertyValuesHolder(target,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, 0, -h, 0, -h / 2, 0, 0));
        }
    };

    abstract ObjectAnimator animator(View target);
}
