/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and calls owner.load
 * with itself and null for the other four arguments.
 */
package unnamed;

public final class SuspendingContinuation8 extends ContinuationBase {
    public Object result;
    public int label;
    public final IconStorage owner;

    public SuspendingContinuation8(IconStorage owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.load(null, null, null, null, this);
        // The suspension marker passes through unchanged; any other outcome is wrapped in a
        // ResultWrapper.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED
                ? outcome
                : new ResultWrapper(outcome);
    }
}
