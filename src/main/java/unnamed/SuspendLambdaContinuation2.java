/*
 * Resumption record for IconStorage.load that stores the result and re-enters load with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation2 extends ContinuationBase {
    public int label;
    public Object result;
    public final IconStorage owner;

    public SuspendLambdaContinuation2(IconStorage iconStorage, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = iconStorage;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the owning call as being resumed
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.load(null, null, null, 0, this);
        SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
        // Only a finished value is wrapped; COROUTINE_SUSPENDED must pass through unwrapped so the
        // caller can see the call is still pending.
        if (outcome == suspended) {
            return outcome;
        }
        return new ResultWrapper(outcome);
    }
}
