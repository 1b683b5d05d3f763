/*
 * Saves state for a suspended call on the owner. Resuming stores the result, flags resultState and
 * re-enters execute with this object, which can then read the pending holders and savedOffset.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public final SuspendDispatcher2 owner;
    public int resultState;
    public Object resumeValue;
    public ItemsHolder pendingFirst;
    public ItemsHolder pendingSecond;
    public long savedOffset;

    public ResumableContinuation(SuspendDispatcher2 owner, ContinuationBase completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {

        this.resumeValue = result;
        // The sign bit marks a resumed call for the owner's state machine.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
