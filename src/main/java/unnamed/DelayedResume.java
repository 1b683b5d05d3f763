/*
 * Continuation for a suspended TimeoutScope.withTimeoutOrNull call: invokeSuspend stores the
 * resume result in provider, sets the sign bit of label, and calls withTimeoutOrNull again with
 * zero, null and itself.
 */
package unnamed;

public final class DelayedResume extends ContinuationBase {
    public int label;
    public Object provider;
    public final TimeoutScope scope;

    public DelayedResume(TimeoutScope timeoutScope, Resumable continuation) {
        super(continuation);
        this.scope = timeoutScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        provider = result;
        label |= Integer.MIN_VALUE;
        return scope.withTimeoutOrNull(0L, null, this);
    }
}
