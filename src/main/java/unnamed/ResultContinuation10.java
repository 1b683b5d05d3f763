/*
 * Continuation frame that stores a resumed result and re-enters ArrayUtils2.runSuspend with
 * itself.
 */
package unnamed;

public final class ResultContinuation10 extends Continuation2 {
    public PendingCall pendingCall;
    public ByteStream scope;
    public Object result;
    public int label;

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its other bits.
        this.label |= Integer.MIN_VALUE;
        return ArrayUtils2.runSuspend(null, this);
    }

    public ResultContinuation10(p91 continuation) {
        super(continuation);
    }
}
