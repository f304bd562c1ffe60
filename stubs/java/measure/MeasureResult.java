/**
 * Stand-in for ConstraintLayout's BasicMeasure.Measure (androidx.constraintlayout.core.widgets
 * .analyzer), named measure.MeasureResult by its callers: what to measure (behaviours, sizes,
 * strategy) and what the measure gave (size, baseline, whether the solver must run again).
 */
package measure;

public class MeasureResult {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measureStrategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
}
