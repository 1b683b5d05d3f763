/*
 * Resumption state for a suspending call that goes through ScreenFactory.runInvocationLoop.
 * invokeSuspend stores the incoming result, sets the sign bit of label, and passes this
 * continuation back into the loop with null for the two other arguments.
 */
package unnamed;

public final class SuspendLayoutContinuation extends ContinuationBase {
    public TimeoutScope scope;
    public ContinuationJob job;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScreenFactory.runInvocationLoop(null, null, this);
    }

    public SuspendLayoutContinuation(Continuation2 completion) {
        super(completion);
    }
}
