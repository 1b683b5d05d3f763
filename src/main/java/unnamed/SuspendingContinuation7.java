/*
 * A continuation state object with slots for a label, a flow, a collector and a result. Resuming
 * it stores the result, flags the label and calls SuspendUtils.awaitFinalResult with this
 * continuation.
 */
package unnamed;

public final class SuspendingContinuation7 extends ContinuationBase {
    public int label;
    public FlowSource flow;
    public ValueCollector collector;
    public Object result;

    public SuspendingContinuation7(final Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return SuspendUtils.awaitFinalResult(null, null, this);
    }
}
