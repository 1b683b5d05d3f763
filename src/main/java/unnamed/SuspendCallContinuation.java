/*
 * Continuation for IconStorage.callSuspend. On resume it stores the result, sets the sign bit of
 * label, and calls callSuspend again with null and zero arguments and with itself as the
 * continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final IconStorage owner;

    public SuspendCallContinuation(IconStorage owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objCallSuspend = this.owner.callSuspend(null, null, null, 0, null, this);
        // The suspension marker is passed up unchanged; any other result is wrapped in a
        // ResultWrapper.
        return objCallSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? objCallSuspend : new ResultWrapper(objCallSuspend);
    }
}
