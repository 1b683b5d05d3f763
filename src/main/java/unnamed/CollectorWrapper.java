/*
 * Collects the upstream flow through a DistinctUntilChangedFlow collector that shares a fresh
 * ItemsHolder with this call.
 */
package unnamed;

public final class CollectorWrapper implements DataFlow {
    public final DataFlow upstream;

    public CollectorWrapper(DataFlow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(ContinuationFunction continuationFunction, Continuation2 continuation2) {
        ItemsHolder itemsHolder = new ItemsHolder(0);
        // Each collect gets its own holder, started at the UNSET sentinel instead of null, and
        // hands it to the wrapper built on the next line.
        itemsHolder.value = ComposeStateKt.UNSET;
        Object objCollect = this.upstream.collect(new DistinctUntilChangedFlow(this, itemsHolder, continuationFunction), continuation2);
        // A suspension marker is passed through unchanged; any other outcome is reported as
        // UnitValue.INSTANCE.
        return objCollect == SuspendMarker.COROUTINE_SUSPENDED ? objCollect : UnitValue.INSTANCE;
    }
}
