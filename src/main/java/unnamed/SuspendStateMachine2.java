/*
 * Resumption state for MetricsRepository.loadMetrics. invokeSuspend stores the incoming result in
 * output and sets label's sign bit. It then calls loadMetrics again with null, 0, null and itself.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object result) {
        this.output = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMetrics(null, 0, null, this);
    }

    public Object output;
    public int size;
    public int step;
    public Function1 callback;
    public String name;
    public int position;
    public int label;
    public final MetricsRepository owner;

    public SuspendStateMachine2(MetricsRepository metricsRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = metricsRepository;
    }
}
