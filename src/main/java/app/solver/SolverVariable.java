package app.solver;

/** A variable of the constraint solver, with one strength for each of the nine goal levels. */
public class SolverVariable {

    public final float[] strengths = new float[9];

    public final String name;

    public SolverVariable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
