/*
 * Saved state for IconStorage.loadIcon. When resumed, it records the incoming result, flags the
 * label, and calls loadIcon again with itself so that the call picks up from its stored state.
 */
package unnamed;

public final class SuspendStateContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final IconStorage superThis;

    public SuspendStateContinuation2(IconStorage storage, Continuation2 continuation2) {
        super(continuation2);
        this.superThis = storage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object objInvoke = this.superThis.loadIcon(null, null, this);
        // A COROUTINE_SUSPENDED marker is passed straight through; any other value is wrapped in a
        // Result.
        if (objInvoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objInvoke;
        }
        return new Result(objInvoke);
    }
}
