/*
 * Continuation that re-enters CoroutineOwner.continueWith: invokeSuspend keeps the resume value in
 * resumeProvider, sets the sign bit of resumeHost and passes itself back, so continueWith can read
 * that saved state from it.
 */
package unnamed;

public final class ResumeState extends ContinuationBase {
    public final CoroutineOwner coroutine;
    public CoroutineOwner pendingOwner;
    public Object resumeProvider;
    public int resumeHost;
    public Mutex2 mutex;

    public ResumeState(CoroutineOwner coroutineOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.coroutine = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeProvider = obj;
        this.resumeHost |= Integer.MIN_VALUE;
        return coroutine.continueWith(this);
    }
}
