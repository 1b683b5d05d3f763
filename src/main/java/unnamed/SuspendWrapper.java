/*
 * Continuation object for SuspendDispatcher2.process. On resume it records the result, sets the
 * sign bit of flags and calls process again. This object is passed as the last argument, and the
 * other arguments are null, false or 0.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationBase {
    public String name;
    public String tag;
    public IntHolder source;
    public long offset;
    public Object result;
    public int flags;
    public final SuspendDispatcher2 owner;

    public SuspendWrapper(SuspendDispatcher2 suspendDispatcher2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendDispatcher2;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as resumed
        this.flags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, false, false, null, null, null, 0, null, this);
    }
}
