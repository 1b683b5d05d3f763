/*
 * Continuation that, when resumed, records the result, sets the sign bit of label and calls
 * owner.dispatch with itself. The other dispatch arguments are 0, 0 and null, so result and
 * pendingState reach the owner only through this object.
 */
package unnamed;

public final class DelegatingSuspendingContinuation extends ContinuationBase {
    public RomTile pendingState;
    public Object result;
    public int label;
    public final DispatcherDependencies owner;

    public DelegatingSuspendingContinuation(DispatcherDependencies owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(0, 0, null, this);
    }
}
