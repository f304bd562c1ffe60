/**
 * Stand-in for ConstraintLayout's BasicMeasure.Measurer (androidx.constraintlayout.core.widgets
 * .analyzer), named measurer.WidgetMeasurer by its callers: measures one widget into a result.
 */
package measurer;

import measure.MeasureResult;
import solver.LayoutWidget;

public interface WidgetMeasurer {
    void measure(LayoutWidget widget, MeasureResult result);
}
