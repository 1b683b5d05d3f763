/*
 * Adapts Math.min over ints to the two-argument Invokable form, shared through the single
 * INSTANCE.
 */
package unnamed;

public final class MinIntFunction extends ActionFunction implements Invokable {
    public static final MinIntFunction INSTANCE = new MinIntFunction(2, ArrayUtils2.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are narrowed with intValue first, so invoke(9L, 4) returns the boxed
        // Integer 4.
        return Math.min(((Number) first).intValue(), ((Number) second).intValue());
    }
}
