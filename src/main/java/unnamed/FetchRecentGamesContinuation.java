/*
 * Continuation frame for the suspending fetchRecentGames call: on resume it stores the result,
 * sets the sign bit of label, and re-enters fetchRecentGames with itself as the continuation,
 * wrapping a non-suspended result in ResultBox.
 */
package unnamed;

public final class FetchRecentGamesContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ServiceHolder owner;

    public FetchRecentGamesContinuation(ServiceHolder serviceHolder, ContinuationBase continuation) {
        super(continuation);
        this.owner = serviceHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchRecentGames = this.owner.fetchRecentGames(null, false, 0, 0, this);
        return fetchRecentGames == CoroutineSignal.COROUTINE_SUSPENDED ? fetchRecentGames : new ResultBox(fetchRecentGames);
    }
}
