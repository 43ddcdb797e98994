/*
 * The measurer answers by writing into the Measure argument rather than through a return value.
 */
package app.constraint.measure;

import app.constraint.Widget;

/** Measures a widget: reads the request from measure and writes the measured values into it. */
public interface Measurer {
    void measure(Widget widget, Measure measure);
}
