/*
 * Resuming stores the incoming value and hands this object back to the owner's invokeSuspend.
 */
package unnamed;

public final class ResumableCall2 extends ContinuationBase {
    public Object result;
    public int label;

    public final SuspendDispatcher owner;

    public ResumableCall2(SuspendDispatcher suspendDispatcher, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label's low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, this);
    }
}
