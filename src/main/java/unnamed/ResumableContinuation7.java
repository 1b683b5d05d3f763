/*
 * Continuation for a suspended RetroAchievementsRepository2.fetchGameInfo call. On resume it
 * records the result and calls fetchGameInfo again with itself, then returns either the suspension
 * marker or the value wrapped in ResultWrapper.
 */
package unnamed;

public final class ResumableContinuation7 extends ContinuationBase {
    public Object result;
    public int label;
    public final RetroAchievementsRepository2 delegate;

    public ResumableContinuation7(RetroAchievementsRepository2 retroAchievementsRepository2, ContinuationBase continuation) {
        super(continuation);
        this.delegate = retroAchievementsRepository2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which the callee's state machine reads as the
        // resumed-continuation flag.
        this.label |= Integer.MIN_VALUE;
        Object gameInfo = this.delegate.fetchGameInfo(null, 0, false, this);
        if (gameInfo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return gameInfo;
        }
        return new ResultWrapper(gameInfo);
    }
}
