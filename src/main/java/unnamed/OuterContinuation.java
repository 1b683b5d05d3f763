/*
 * Saved state for OuterLock.runLocked while it is suspended. owner, mutex and isLocked keep its
 * locals, result holds the resumed value and label holds the resume point. Resuming stores the
 * value and calls runLocked again with this continuation.
 */
package unnamed;

public final class OuterContinuation extends ContinuationBase {
    public final OuterLock outer;
    public OuterLock owner;
    public DataResult mutex;
    public boolean isLocked;
    public Object result;
    public int label;

    public OuterContinuation(OuterLock outer, Continuation2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label so the resumed call continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return OuterLock.runLocked(this.outer, false, this);
    }
}
