/*
 * Continuation that re-enters owner.run when resumed. invokeSuspend records the result, marks
 * suspendState and calls run with itself as the continuation.
 */
package unnamed;

public final class ResumableCall extends ContinuationBase {
    public Category stateHolder;
    public String tag;
    public ProgressTracker firstBuffer;
    public ProgressTracker secondBuffer;
    public String label;
    public Object result;
    public int suspendState;
    public final StateOwner owner;

    public ResumableCall(StateOwner stateOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of suspendState are kept.
        this.suspendState |= Integer.MIN_VALUE;
        return owner.run(null, 0, null, this);
    }
}
