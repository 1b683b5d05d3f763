/*
 * Continuation that resumes a CoroutineStep: it stores the incoming result, sets the sign bit of
 * label while keeping its lower bits, and re-enters owner.execute with itself.
 */
package unnamed;

public final class ResumableContinuation5 extends ContinuationBase {
    public int label;
    public final CoroutineStep owner;
    public Object result;
    public CoroutineStep lastOwner;
    public Object pendingValue;

    public ResumableContinuation5(CoroutineStep step, Continuation2 continuation) {
        super(continuation);
        this.owner = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
