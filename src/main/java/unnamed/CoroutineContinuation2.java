/*
 * Holds the resume state of a SuspendDispatcher suspend call: invokeSuspend records the resumed
 * value in result, marks label, and re-enters the dispatcher's invokeSuspend with this object so
 * it can continue from its saved label.
 */
package unnamed;

public final class CoroutineContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendDispatcher this$0;

    public CoroutineContinuation2(SuspendDispatcher dispatcher, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = dispatcher;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invokeSuspend(null, this);
    }
}
