/*
 * Holds the state of a suspended IconStorage.scan call and re-enters scan when resumed.
 */
package unnamed;

public final class MediaScanContinuation extends ContinuationBase {
    public Object result;
    public final IconStorage this$0;
    public int label;

    public MediaScanContinuation(IconStorage iconStorage, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = iconStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objScan = this.this$0.scan(null, null, this);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too. Any other value
        // is wrapped in ResultWrapper.
        return objScan == CoroutineSingletons.COROUTINE_SUSPENDED ? objScan : new ResultWrapper(objScan);
    }
}
