/*
 * Plain mutable fields with no checks. The caller fills the behaviours, dimensions and strategy,
 * and reads the measured fields after the measurer returns.
 */
package app.constraint.measure;

/** What a measurer is asked (behaviours, dimensions, strategy) and what it answers (measured values). */
public class Measure {

    public int horizontalBehavior;

    public int verticalBehavior;

    public int horizontalDimension;

    public int verticalDimension;

    public int measureStrategy;

    public int measuredWidth;

    public int measuredHeight;

    public boolean measuredHasBaseline;

    public int measuredBaseline;

    public boolean measuredNeedsSolverPass;
}
