package unnamed;

/**
 * Resumes by rethrowing a failed result or passing a successful value through unchanged.
 */
public final class SuspendCallbackWrapper extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SuspendCallbackWrapper(Continuation2 continuation, Transformer transformer) {
        super(continuation, transformer);
    }
}
