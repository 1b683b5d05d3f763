/*
 * Resumes ThemeRepository.load after a suspension and wraps a finished result in ResultWrapper.
 * invokeSuspend stores the value it was resumed with, marks currentPage, and re-enters load with
 * default arguments and itself.
 */
package unnamed;

public final class ResultWrapContinuation extends ContinuationBase {
    public Object _scope;
    public int currentPage;
    public final ThemeRepository disposeReason;

    public ResultWrapContinuation(ThemeRepository themeRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.disposeReason = themeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this._scope = obj;
        // Sets the sign bit of currentPage for load to read, keeping its lower bits.
        this.currentPage |= Integer.MIN_VALUE;
        Object m = this.disposeReason.load(null, null, null, null, false, 0, 0, this);
        // A suspension marker is passed back unwrapped so the caller suspends too; any other value
        // is wrapped.
        if (m == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return m;
        }
        return new ResultWrapper(m);
    }
}
