/*
 * Wraps integer max as a function reference object: invoke unboxes both arguments as Numbers,
 * truncated to int, and returns the larger boxed; MAX is the shared instance, and non-Number
 * arguments throw ClassCastException.
 */
package unnamed;

public final class MaxIntOperator extends FunctionReferenceBase implements Invokable {
    public static final MaxIntOperator MAX = new MaxIntOperator(2, IntMath.class, "max", "max(II)I", 1);

    @Override // unnamed.Invokable
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MaxIntOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
