package app.shape;

import app.effect.ShapeEffect;

/** Shape effect that draws a quarter arc followed by a line. */
public final class ArcPathEffect extends ShapeEffect {

  @Override
  public final void applyArc(PathBuilder path, float lengthRatio, float currentArcLength) {
    path.arcTo(lengthRatio * currentArcLength, 180, 90);
    // sin(90°) is 1 and sin(0°) is 0, so the line ends at (lengthRatio * currentArcLength, 0).
    path.lineTo(
        (float) (Math.sin(Math.toRadians(90)) * currentArcLength * lengthRatio),
        (float) (Math.sin(Math.toRadians(0)) * currentArcLength * lengthRatio));
  }
}
