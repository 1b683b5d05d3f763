/*
 * Resume frame for owner's awaitUnlocked: it stores the resume result, sets the top bit of label,
 * and calls awaitUnlocked again, passing itself.
 */
package unnamed;

public final class SuspendedFlowState extends ContinuationBase {
    public Object input;
    public int label;
    public final LockedDensity owner;

    public SuspendedFlowState(LockedDensity lockedDensity, ContinuationBase continuation) {
        super(continuation);
        this.owner = lockedDensity;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitUnlocked(this);
    }
}
