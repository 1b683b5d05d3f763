/*
 * Continuation for the suspending ShellState.resumeState. invokeSuspend stores the resumed result
 * and re-enters resumeState with null as its second argument and this object as the continuation.
 */
package unnamed;

// Continuation state for ShellState.resumeState.
public final class SuspendContinuation3 extends ContinuationBase {

    public final ShellState owner;
    public EmulatorDefinition tempMap;
    public IteratorHolder iteratorRef;
    public SuspendState callerScope;
    public Object result;
    public int label;

    public SuspendContinuation3(final ShellState owner, final ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object output) {
        this.result = output;
        // Sets the top bit of label and keeps the lower bits unchanged.
        this.label |= 0x80000000;
        return ShellState.resumeState(this.owner, null, this);
    }
}
