/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * owner.resume with itself, returning whatever that call returns; pendingValue is not touched
 * here.
 */
package unnamed;

public final class DelegatingContinuation2 extends ContinuationBase {
    public PendingValue pendingValue;
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public DelegatingContinuation2(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
