/*
 * Continuation-based node that also exposes a fixed count through getCount. While its completion
 * is null, toString renders it lambda-style through LambdaToString; once a completion is set, the
 * base class text is used.
 */
package unnamed;

public abstract class CountedNode extends ContinuationBase implements FunctionBase {
    public final int count;

    public CountedNode(final int count, final Continuation2 continuation) {
        super(continuation);
        this.count = count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            ToStringFormatter.INSTANCE.getClass();
            return LambdaToString.render(this);
        }
        return super.toString();
    }
}
