/*
 * Continuation frame for IconStorage.query. On resume it stores the result, marks itself resumed
 * and calls query again with itself. A suspension marker is passed back as is; any other outcome
 * is wrapped in a Result.
 */
package unnamed;

public final class SuspendResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final IconStorage owner;

    public SuspendResumeContinuation(IconStorage owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin coroutine state-machine convention, the sign bit of label tells the callee
        // this frame is being resumed rather than created fresh.
        this.label |= 0x80000000;
        // The other arguments are null because the callee takes its state from this frame, passed
        // last.
        Object outcome = this.owner.query(null, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
