package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Stand-in for Glide's GifDrawable: an animated drawable (the app only tests for the type). */
public abstract class GifDrawable extends Drawable implements Animatable {
}
