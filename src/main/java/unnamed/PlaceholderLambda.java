/*
 * A three-argument ls2 whose h ignores its arguments and returns gq8.a; NOOP is a shared instance.
 */
package unnamed;

public final class PlaceholderLambda extends rk4 implements ls2 {
    public static final PlaceholderLambda NOOP = new PlaceholderLambda(3);

    @Override
    public final Object h(Object receiver, Object composer, Object changed) {
        return gq8.a;
    }

    public PlaceholderLambda(int arity) {
        super(arity);
    }
}
