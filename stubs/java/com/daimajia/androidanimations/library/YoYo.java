package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for AndroidViewAnimations' YoYo: YoYo.with(technique).duration(ms).repeat(n).playOn(view)
 * plays the animation on the view and returns a handle whose stop() ends it.
 */
public final class YoYo {
    private final Techniques technique;
    private long duration = 1000;
    private int repeat;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo duration(long millis) {
        this.duration = millis;
        return this;
    }

    public YoYo repeat(int times) {
        // There is no range check here; the library rejects counts below -1.
        this.repeat = times;
        return this;
    }

    public YoYoString playOn(View target) {
        ObjectAnimator animator = technique.animator(target);
        animator.setDuration(duration);
        animator.setRepeatCount(repeat);
        animator.start();
        return new YoYoString(animator, target);
    }

    /** A playing animation. */
    public static final class YoYoString {
        private final ObjectAnimator animator;
        private final View target;

        YoYoString(ObjectAnimator animator, View target) {
            this.animator = animator;
            this.target = target;
        }

        public void stop() {
            animator.cancel();
            // Only translationY is reset, while the library's stop also restores the view's other
            // animated properties.
            target.setTranslationY(0);
        }
    }
}
