/*
 * Resume frame for owner's execute: it saves the resume result, sets the top bit of labelState,
 * and re-enters execute with null for both leading arguments and itself as the frame.
 */
package unnamed;

public final class SuspendedGatewayState extends ContinuationBase {
    public SuspendState pendingFlow;
    public ResultSlot pendingResult;
    public Object resultValue;
    public int labelState;
    public final SuspendWorker owner;

    public SuspendedGatewayState(SuspendWorker suspendWorker, ContinuationBase continuation) {
        super(continuation);
        this.owner = suspendWorker;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
