/*
 * Continuation frame for RetroAchievementsRepository2.fetchUserGames that stores the resumed input
 * and re-enters the call with this frame.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationBase {
    public Object input;
    public int stateBits;
    public final RetroAchievementsRepository2 delegate;

    public SuspendResultContinuation(RetroAchievementsRepository2 retroAchievementsRepository2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.delegate = retroAchievementsRepository2;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object fetchUserGames = this.delegate.fetchUserGames(null, false, this);
        // The COROUTINE_SUSPENDED marker is passed back unwrapped so the caller knows to wait; any
        // other result is wrapped in a ResultWrapper.
        if (fetchUserGames == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchUserGames;
        }
        return new ResultWrapper(fetchUserGames);
    }
}
