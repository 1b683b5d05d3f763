/*
 * Suspension state for MetricsRepository.fetch. invoke stores the incoming result, sets the
 * label's sign bit and calls fetch again with the saved repository and this object.
 */
package unnamed;

public final class ResumeContinuation6 extends ResumeContinuation5 {
    public int savedInt;
    public Object result;
    public int label;
    public final MetricsRepository repository;

    public ResumeContinuation6(MetricsRepository repository, ResumeContinuation5 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MetricsRepository.fetch(this.repository, null, this);
    }
}
