/*
 * Continuation frame for EmptyList2.collect, keeping its locals between suspensions.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public TimeoutScope state;
    public Source source;
    public ProgressTracker flow;
    public Object value;
    public int stateBits;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of stateBits, then re-enters collect with this frame and null for the
        // other arguments.
        this.stateBits |= Integer.MIN_VALUE;
        return EmptyList2.collect(null, null, null, null, this);
    }

    public CoroutineContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
