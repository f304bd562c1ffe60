/**
 * Stand-in for Material's ShapePath (com.google.android.material.shape), named
 * app.shape.PathBuilder by its callers: a path drawn from the origin. arcTo(radius, start, sweep)
 * draws an arc of the circle of that radius in the square (0, 0)-(2 radius, 2 radius).
 */
package app.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class PathBuilder {
    public final Path path = new Path();

    public void arcTo(float radius, float startAngle, float sweepAngle) {
        path.arcTo(new RectF(0, 0, 2 * radius, 2 * radius), startAngle, sweepAngle, false);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
