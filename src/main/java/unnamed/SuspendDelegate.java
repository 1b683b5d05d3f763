/*
 * Adapts a collector to a suspending call by passing the value and continuation to transformWith.
 * When that call suspends, the suspension marker is returned unchanged so the caller can suspend
 * too; any other result is replaced by Unit.
 */
package unnamed;

public final class SuspendDelegate implements ContinuationFunction {
    public final ValueTransform collector;

    public SuspendDelegate(CollectorSource collector) {
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object value, Continuation2 continuation) {
        Object result = collector.transformWith(continuation, value);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
