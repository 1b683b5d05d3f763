/*
 * The saved state of a suspended SuspendWorker.resume call; resuming stores the result and calls
 * resume again with this object.
 */
package unnamed;

public final class SuspendWorkerContinuation extends ContinuationBase {
    public SuspendState label;
    public Object result;
    public int state;
    public final SuspendWorker worker;

    public SuspendWorkerContinuation(SuspendWorker suspendWorker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.worker = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of state and keeps the lower bits, as a flag for resume to read.
        this.state |= -2147483648;
        return this.worker.resume(null, this);
    }
}
