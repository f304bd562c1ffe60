package androidx.constraintlayout.core.widgets.analyzer;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/** Stand-in for ConstraintLayout's BasicMeasure, of which the app uses its Measure and Measurer. */
public class BasicMeasure {
    /**
     * What to measure (behaviours, sizes, strategy) and what the measure gave (size, baseline,
     * whether the solver must run again).
     */
    public static class Measure {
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

    /** Measures one widget into a result. */
    public interface Measurer {
        /**
         * Only measure(); ConstraintLayout's Measurer also declares didMeasures(), called after a
         * round of measures.
         */
        void measure(ConstraintWidget widget, Measure result);
    }
}
