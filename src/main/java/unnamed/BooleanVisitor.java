/*
 * Default step behavior: matches unboxes the Boolean the predicate returns for this step, and
 * apply calls the function with the accumulator, then the step.
 */
package unnamed;

public interface BooleanVisitor extends Step {
    @Override
    default boolean matches(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }

    @Override
    default Object apply(Invokable function2, Object accumulator) {
        return function2.invoke(accumulator, this);
    }
}
