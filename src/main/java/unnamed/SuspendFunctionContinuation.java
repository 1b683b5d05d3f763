/*
 * Continuation that re-enters a SuspendBody. invokeSuspend stores the incoming value in result,
 * sets the top bit of label, and calls the body with this continuation. It passes
 * COROUTINE_SUSPENDED through unchanged and wraps any other return in a ResultWrapper.
 */
package unnamed;

public final class SuspendFunctionContinuation extends ContinuationBase {
    public int label;
    public Object result;

    public final SuspendBody body;

    public SuspendFunctionContinuation(SuspendBody body, ContinuationBase continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.body.call(null, null, this);
        return obj2 == SuspendState.COROUTINE_SUSPENDED ? obj2 : new ResultWrapper(obj2);
    }
}
