/**
 * Stand-in for ConstraintLayout's ConstraintWidget (androidx.constraintlayout.core.widgets): one
 * widget's size, how each dimension is decided
 * (dimensionBehaviours [horizontal, vertical]: 0 fixed, 1 wrap content, 2 match parent, 3 match
 * constraint), its ratio, match-constraint defaults and baseline.
 */
package androidx.constraintlayout.core.widgets;

public class ConstraintWidget {
    public final int[] dimensionBehaviours = new int[2];
    public final int[] matchConstraintDefault = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    private int width;
    private int height;

    /**
     * Gives the stored width even for a gone widget; ConstraintLayout returns 0 then.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
