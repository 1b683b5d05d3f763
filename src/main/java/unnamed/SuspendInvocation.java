/*
 * Carries one suspended call of SuspendInvocation's outer SuspendDispatcher2 across a suspension.
 * value, timestamp, text and pendingRequest keep state between steps, and label tracks progress.
 * On resume the result is stored, the high bit of label is set, and this object is passed back
 * into dispatch.
 */
package unnamed;

public final class SuspendInvocation extends ContinuationBase {
    public Object value;
    public int label;
    public long timestamp;
    public String text;
    public PendingRequest pendingRequest;
    public final SuspendDispatcher2 this$0;

    public SuspendInvocation(SuspendDispatcher2 this$0, ContinuationBase completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // sets the high bit of the label to mark the resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, null, this);
    }
}
