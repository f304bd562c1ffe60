/**
 * Stand-in for ConstraintLayout's ConstraintWidgetContainer (androidx.constraintlayout.core
 * .widgets): a widget holding child widgets, with
 * minimum sizes, the measuring pass it is in and a dependency graph flagged for rebuild. layout()
 * settles its own size against its minimums; it places no child by constraints.
 */
package androidx.constraintlayout.core.widgets;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.ArrayList;

public class ConstraintWidgetContainer extends ConstraintWidget {
    /** The resolution graph of the children; needsRebuild asks for it to be built again. */
    public static class DependencyGraph {
        public boolean needsRebuild = true;
    }

    public final ArrayList<ConstraintWidget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    public int pass;

    public void layout() {
        setWidth(Math.max(getWidth(), minWidth));
        setHeight(Math.max(getHeight(), minHeight));
        dependencyGraph.needsRebuild = false;
    }
}
