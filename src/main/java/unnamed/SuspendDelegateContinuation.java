/*
 * Resumption record for SuspendDispatcher2.dispatch: on resume it stores the result, sets label's
 * sign bit and re-enters dispatch with itself, so the call continues from its saved state.
 */
package unnamed;

public final class SuspendDelegateContinuation extends ContinuationBase {
    public String key;
    public int label;
    public Object result;
    public final SuspendDispatcher2 owner;
    public long timestamp;

    public SuspendDelegateContinuation(SuspendDispatcher2 arrowReactions, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = arrowReactions;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the owning call as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
