/*
 * Resumption frame for one suspending call on SuspendingHost. It holds the values the call keeps
 * across suspension. When resumed, it stores the result and calls runSuspending again with itself
 * as the continuation.
 */
package unnamed;

public final class ResultContinuation9 extends ContinuationBase
{

    public SuspendSource L$0;
    public DimensionMarker L$1;
    public Object result;
    public int label;
    public final SuspendingHost this$0;

    public ResultContinuation9(SuspendingHost suspendinghost, ContinuationBase continuationbase)
    {
        super(continuationbase);
        this$0 = suspendinghost;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The high bit of label is set before re-entry, and the low bits are kept.
        label |= 0x80000000;
        return SuspendingHost.runSuspending(this$0, null, this);
    }
}
