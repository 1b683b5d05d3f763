/*
 * Declares operations on a set of solver variables paired with float coefficients: adding,
 * updating, removing, scaling and normalizing entries, plus index-based access to each variable
 * and its value.
 */
package unnamed;

public interface ConstraintSolver {
    void addVariable(SolverVariable variable, float value, boolean remove);

    float addConstraint(SolverSystem system, boolean remove);

    void scale(float amount);

    void updateVariable(SolverVariable variable, float value);

    int getSize();

    boolean hasVariable(SolverVariable variable);

    void clear();

    SolverVariable getVariable(int index);

    float removeVariable(SolverVariable variable, boolean simplex);

    float getVariableCoefficient(SolverVariable variable);

    float getValueAt(int index);

    void normalize();
}
