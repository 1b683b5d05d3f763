/*
 * Continuation that, on every resumption, saves the value in result, sets the sign bit of state
 * and calls SuspendDispatcher2.execute again with itself.
 */
package unnamed;

public final class ComposeContinuation extends ContinuationBase {
    public ProgressTracker context;
    public Object result;
    public int state;
    public final SuspendDispatcher2 delegate;

    public ComposeContinuation(SuspendDispatcher2 dispatcher2, ContinuationBase completion) {
        super(completion);
        this.delegate = dispatcher2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The delegate's return value is passed straight back.
        return this.delegate.execute(null, null, this);
    }

}
