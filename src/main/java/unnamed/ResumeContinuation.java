/*
 * Carries state for a suspended awaitGesture call. invokeSuspend stores the resume value in
 * result, sets the label's sign bit, and re-enters awaitGesture with null arguments and this
 * continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public TimeoutScope timeoutScope;
    public GestureHandler gestureHandler;
    public PointerChange pointerChange;
    public Object result;
    public int label;

    public ResumeContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return EmptyList2.awaitGesture(null, null, null, this);
    }
}
