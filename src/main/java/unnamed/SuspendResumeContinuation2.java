/*
 * Continuation frame for IconStorage.queryAll. On resume it stores the result, marks itself
 * resumed and calls queryAll again with itself. A suspension marker is passed back as is; any
 * other outcome is wrapped in a Result.
 */
package unnamed;

public final class SuspendResumeContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final IconStorage owner;

    public SuspendResumeContinuation2(IconStorage owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the Kotlin coroutine state-machine convention, the sign bit of label tells the callee
        // this frame is being resumed rather than created fresh.
        this.label |= 0x80000000;
        // The four leading arguments are null because the callee takes its state from this frame,
        // passed last.
        Object outcome = this.owner.queryAll(null, null, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
