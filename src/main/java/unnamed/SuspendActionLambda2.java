/*
 * Runs one deferred action on its target: label 0 cancels a Cancellable with a null argument, and
 * label 1 calls a StyleSpec's onSettled. invoke builds a new instance with the given continuation
 * and the same target and label, runs its invokeSuspend right away and returns Unit.
 */
package unnamed;

public final class SuspendActionLambda2 extends CountedNode implements ComposableFunction3 {
    public final int label;
    public final Object target;

    public SuspendActionLambda2(Object target, Continuation2 continuation, int label) {
        super(3, continuation);
        this.label = label;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        switch (this.label) {
            case 0:
                Throwable error = (Throwable) second;
                new SuspendActionLambda2((Cancellable) this.target, (Continuation2) continuation, 0).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                first = (TaskScope) first;
                ((Number) second).floatValue();
                // The target must be a StyleSpec for label 1 and a Cancellable for label 0, or the
                // cast throws ClassCastException.
                new SuspendActionLambda2((StyleSpec) this.target, (Continuation2) continuation, 1).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultUtils.checkResult(result);
                ((Cancellable) this.target).cancel(null);
                return UnitValue.INSTANCE;
            default:
                ResultUtils.checkResult(result);
                ((StyleSpec) this.target).onSettled.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
