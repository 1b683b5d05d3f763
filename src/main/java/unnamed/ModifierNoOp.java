/*
 * Identity step: it matches every predicate, returns the initial value from apply without running
 * the operation, and yields the other step unchanged when chained.
 */
package unnamed;

public final class ModifierNoOp implements Step {
    public static final ModifierNoOp INSTANCE = new ModifierNoOp();

    @Override
    public final boolean matches(Function1 predicate) {
        return true;
    }

    @Override
    public final Object apply(Invokable operation, Object initial) {
        return initial;
    }

    @Override
    public final Step then(Step other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
