/**
 * Stand-in for Material's CornerTreatment (com.google.android.material.shape), named
 * app.effect.ShapeEffect by its callers: draws one corner of a shape into a path, given the
 * corner's size and how far its rounding is interpolated.
 */
package app.effect;

import app.shape.PathBuilder;

public abstract class ShapeEffect {
    public abstract void applyArc(PathBuilder path, float interpolation, float size);
}
