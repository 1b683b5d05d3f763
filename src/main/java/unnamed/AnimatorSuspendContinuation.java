/*
 * Continuation that stores the resumed result, sets the top bit of flags, and calls the animator's
 * accumulateAsync again with itself so the suspended accumulation continues.
 */
package unnamed;

public final class AnimatorSuspendContinuation extends ContinuationBase {
    public Object value;
    public int flags;
    public final CursorOffsetCache animator;

    public AnimatorSuspendContinuation(CursorOffsetCache animator, ContinuationBase completion) {
        super(completion);
        this.animator = animator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.animator.accumulateAsync(0.0f, this);
    }
}
