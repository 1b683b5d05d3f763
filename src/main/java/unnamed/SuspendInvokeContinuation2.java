/*
 * Resumes a suspended IconStorage.load call. It saves the resumed value and re-enters load with
 * null arguments and itself. COROUTINE_SUSPENDED passes through unchanged, and any other result is
 * wrapped in ResultWrapper.
 */
package unnamed;

public final class SuspendInvokeContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final IconStorage owner;

    public SuspendInvokeContinuation2(IconStorage iconStorage, ContinuationBase continuation) {
        super(continuation);
        this.owner = iconStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this call as a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.load(null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultWrapper(value);
    }
}
