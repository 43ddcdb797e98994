/*
 * The container's own width and height must be set before layout, because matching children copy
 * them as they are. Each layout run also clears the graph's dirty flag, whatever the children
 * were.
 */
package app.constraint;

import java.util.ArrayList;

/** A widget holding child widgets that it lays out inside its own size. */
public class WidgetContainer extends Widget {

    public final ArrayList<Widget> children = new ArrayList<>();

    public final Graph graph = new Graph();

    /** The measure mode of the current layout pass. */
    public int measureMode;

    /**
     * Lays the children out: on each axis where a child matches (behaviour 3 or 4) it takes the
     * container's size. The graph is clean afterwards.
     */
    public void layout() {
        for (Widget child : children) {
            // The check >= 3 covers both match constraint (3) and match parent (4), while fixed
            // and wrap children keep their size. A child's minWidth still raises the copied width
            // through setWidth.
            if (child.dimensionBehaviour[0] >= 3) {
                child.setWidth(getWidth());
            }
            if (child.dimensionBehaviour[1] >= 3) {
                child.setHeight(getHeight());
            }
        }
        graph.dirty = false;
    }

    /** The dependency graph of the children; dirty until the next layout. */
    public static final class Graph {
        public boolean dirty = true;
    }
}
