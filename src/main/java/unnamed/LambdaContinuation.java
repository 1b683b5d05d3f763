/*
 * create ignores both arguments and returns this same instance.
 */
package unnamed;

public final class LambdaContinuation extends ModifierNode implements ContinuationCreator {
    public Object result;

    @Override
    public final Object create(TextStyleParam textStyleParam, Object obj) {
        return this;
    }
}
