/*
 * Resume frame for SuspendDispatcher.invokeSuspend. It keeps the resumed result, sets the sign bit
 * of state, and calls the dispatcher again with this frame.
 */
package unnamed;

public final class SuspendEntry extends ContinuationBase {
    public Object result;
    public int state;
    public final SuspendDispatcher dispatcher;

    public SuspendEntry(SuspendDispatcher dispatcher, Continuation2 continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.dispatcher.invokeSuspend(null, this);
    }
}
