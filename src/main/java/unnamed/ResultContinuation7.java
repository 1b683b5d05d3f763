/*
 * Resumption object for a suspended call: invokeSuspend stores the incoming result, sets the sign
 * bit of label while keeping its other bits, and re-enters the dispatcher with this object.
 */
package unnamed;

public final class ResultContinuation7 extends ContinuationBase {
    public int label;
    public final SuspendDispatcher dispatcher;
    public Object result;

    public ResultContinuation7(SuspendDispatcher getTask, Continuation2 callback) {
        super(callback);
        this.dispatcher = getTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return dispatcher.invokeSuspend(null, this);
    }
}
