/*
 * Suspendable check that takes a Number and yields whether its float value is strictly positive;
 * invoke builds a fresh instance holding the value and runs it at once.
 */
package unnamed;

public final class FloatPositiveCheck extends CountedNode implements Invokable {
    public float threshold;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        return ((FloatPositiveCheck) create((Continuation2) obj2, floatValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        var check = new FloatPositiveCheck(2, continuation);
        check.threshold = ((Number) obj).floatValue();
        return check;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // 0.0f, -0.0f and NaN all give false, while 0.5f gives true.
        return (this.threshold > 0.0f);
    }

    public FloatPositiveCheck(int i, Continuation2 continuation) {
        super(i, continuation);
    }
}
