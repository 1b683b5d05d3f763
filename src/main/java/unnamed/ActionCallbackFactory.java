/*
 * Wraps a no-argument action and a one-argument predicate bound to a fixed string, and runs them
 * in an order chosen by id when a() is invoked. For ids 0 and 1 the predicate is asked first and
 * the action runs only if it answers false. Every other id runs the action first and then calls
 * the predicate, ignoring its result.
 */
package unnamed;

public final class ActionCallbackFactory implements ur2 {
    public final int id;
    public final ur2 action;
    public final wr2 predicate;
    public final String argument;

    public ActionCallbackFactory(ur2 action, wr2 predicate, String argument) {
        // This constructor always fixes id at 2, so its instances take the default branch of a().
        this.id = 2;
        this.action = action;
        this.predicate = predicate;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                // The result is unboxed from Boolean, so the predicate must return a non-null
                // Boolean for ids 0 and 1.
                boolean accepted = ((Boolean) this.predicate.b(this.argument)).booleanValue();
                if (!accepted) {
                    this.action.a();
                }
                return gq8.a;
            case 1:
                boolean handled = ((Boolean) this.predicate.b(this.argument)).booleanValue();
                if (!handled) {
                    this.action.a();
                }
                return gq8.a;
            default:
                // The action runs before the predicate is called, and the predicate's return value
                // is discarded.
                this.action.a();
                this.predicate.b(this.argument);
                return gq8.a;
        }
    }

    /**
     * This constructor takes the id from the caller; only 0 and 1 select the predicate-gated
     * branches.
     */
    public ActionCallbackFactory(wr2 predicate, String argument, ur2 action, int id) {
        this.id = id;
        this.predicate = predicate;
        this.argument = argument;
        this.action = action;
    }
}
