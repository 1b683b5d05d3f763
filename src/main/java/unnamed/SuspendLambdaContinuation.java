/*
 * Continuation for a suspending ThemeRepository.load call. On resume it stores the result, sets
 * the sign bit of label and calls load again with null, false and zero arguments plus this
 * continuation.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ThemeRepository this$0;

    public SuspendLambdaContinuation(ThemeRepository themeRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = themeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLoad = this.this$0.load(null, null, null, false, 0, 0, this);
        // A suspension marker is passed straight back; any other value is wrapped in
        // ResultWrapper.
        return objLoad == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoad : new ResultWrapper(objLoad);
    }
}
