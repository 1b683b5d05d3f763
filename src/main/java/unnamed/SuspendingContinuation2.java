/*
 * Continuation frame that resumes its owner's suspend function: it stores the result, sets the
 * sign bit of state as a resume marker, and re-enters owner.invokeSuspend with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase
{
    public int state;
    public Object result;
    public final SuspendDispatcher owner;
    
    public SuspendingContinuation2(final SuspendDispatcher owner, final Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
