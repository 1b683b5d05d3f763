/*
 * A flow that combines two upstream flows. On collection, it passes both sources to
 * BatteryFullIconHolder.combineFlows on the default dispatcher, with a FlowMerge that wraps the
 * transform, and sends the results to the given collector.
 */
package unnamed;

public final class CombinedFlow implements ArtifactSpec {
    public final ArtifactSpec first;
    public final ArtifactSpec second;
    public final ActionHandler transform;

    public CombinedFlow(ArtifactSpec first, ArtifactSpec second, ActionHandler transform) {
        this.first = first;
        this.second = second;
        this.transform = transform;
    }

    @Override
    public final Object collect(BootstrapConfig flowCollector, Continuation2 continuation) {

        ArtifactSpec[] items = {this.first, this.second};
        FlowMerge merge = new FlowMerge(this.transform, null, 4);

        Object obj = BatteryFullIconHolder.combineFlows(continuation, flowCollector, Dispatchers2.DEFAULT, merge, items);
        // Any non-suspending result is collapsed to Unit, while the suspension marker passes
        // through so the caller suspends.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
