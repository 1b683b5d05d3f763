/*
 * Coroutine that forwards values to a source continuation and reports itself as a stack frame.
 * getParent returns the source when it is a StackFrame and null otherwise. Both value callbacks
 * pass the value through IconLibrary.O first; onNextValue then routes it through
 * Builders.w(source) and ParallelMapTryFuse1.j0, while onSetValue hands it straight to source.g.
 */
package unnamed;

public class WrappedSubscriber extends BaseCoroutine implements StackFrame {
    public final Continuation source;

    public WrappedSubscriber(Continuation continuation, TaskContext context) {
        super(context, true);
        this.source = continuation;
    }

    @Override
    public final boolean isActive() {
        // Returns true unconditionally, whatever the coroutine's state.
        return true;
    }

    @Override
    public final StackFrame getParent() {
        Continuation continuation = this.source;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    public void onStart() {
    }

    @Override
    public void onNextValue(Object value) {
        ParallelMapTryFuse1.j0(Builders.w(this.source), IconLibrary.O(value));
    }

    @Override
    public void onSetValue(Object value) {
        this.source.g(IconLibrary.O(value));
    }
}
