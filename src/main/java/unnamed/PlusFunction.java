/*
 * A singleton function reference for int plus with arity 2. invoke converts both arguments with
 * intValue and adds them, so Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE, and a Long
 * argument is truncated to int first.
 */
package unnamed;

public final class PlusFunction extends FunctionReferenceBase2 implements Invokable {
    public static final PlusFunction INSTANCE = new PlusFunction(2, int.class, "plus", "plus(I)I", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        return ((Number) obj2).intValue() + intValue;
    }

    public PlusFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
