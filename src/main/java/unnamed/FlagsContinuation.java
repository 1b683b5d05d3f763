/*
 * Stores the resumed result, sets the sign bit of label and re-enters the owning
 * SuspendDispatcher, passing itself as the continuation.
 */
package unnamed;

public final class FlagsContinuation extends ContinuationBase {
    public Object result;
    public final SuspendDispatcher owner;
    public int label;

    public FlagsContinuation(SuspendDispatcher owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the lower bits of label unchanged, so any step value kept
        // there survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
