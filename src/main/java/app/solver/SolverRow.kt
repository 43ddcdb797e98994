package app.solver

/** A row of the constraint solver's linear system. */
class SolverRow
