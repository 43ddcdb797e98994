/*
 * Stores one widget's size and baseline together with how each axis is sized. Width and height
 * change only through setters that apply the minimums, so minWidth or minHeight must be set before
 * the size for the floor to take effect.
 */
package app.constraint;

/** A widget of the constraint layout model: its size, minimums, baseline and how each axis is sized. */
public class Widget {

    /** How width [0] and height [1] are sized: 1 fixed, 2 wrap content, 3 match constraint, 4 match parent. */
    public final int[] dimensionBehaviour = {1, 1};

    /** For each axis, how a match-constraint size is resolved; 4 is by the dimension ratio. */
    public final int[] matchConstraintDefault = {0, 0};

    public float dimensionRatio;

    public boolean hasBaseline;

    public int minWidth;

    public int minHeight;

    private int width;

    private int height;

    private int baselineDistance;

    public int getWidth() {
        return width;
    }

    /** Sets the width, raised to minWidth when smaller. */
    public void setWidth(int width) {
        // Example: with minWidth 40, setWidth(25) stores 40 and setWidth(60) stores 60. Raising
        // minWidth later leaves an already stored width unchanged.
        this.width = Math.max(width, minWidth);
    }

    public int getHeight() {
        return height;
    }

    /** Sets the height, raised to minHeight when smaller. */
    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }

    public int getBaselineDistance() {
        return baselineDistance;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
