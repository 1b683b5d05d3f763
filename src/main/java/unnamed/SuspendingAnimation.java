/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and calls
 * AnimationRunner.animate again with itself, returning what that call returns.
 */
package unnamed;

public final class SuspendingAnimation extends Continuation2 {
    public AnimationHost animationScope;
    public boolean ended;
    public Object value;
    public int label;

    public SuspendingAnimation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimationRunner.animate(null, 0.0f, 0.0f, 0.0f, false, 0L, null, this);
    }
}
