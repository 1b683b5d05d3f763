/*
 * Holds the resume point for a suspended call on an IndexResolver: invokeSuspend saves the
 * delivered result, sets the high bit of label, and re-enters resolver.resolve passing itself as
 * the continuation.
 */
package unnamed;

public final class AppSuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final IndexResolver resolver;
    public String pendingKey;

    public AppSuspendContinuation(IndexResolver indexResolver, ContinuationBase continuationBase) {
        super(continuationBase);
        this.resolver = indexResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolve(null, null, null, this);
    }
}
