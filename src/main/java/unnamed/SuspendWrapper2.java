/*
 * Continuation state for fetching an achievements page: on resume it stores the result, sets the
 * sign bit of label and calls fetchAchievementsPage again with itself.
 */
package unnamed;

public final class SuspendWrapper2 extends Continuation2 {
    public Object value;
    public int label;
    public final ServiceHolder collector;

    public SuspendWrapper2(ServiceHolder serviceHolder, Continuation2 continuation2) {
        super(continuation2);
        this.collector = serviceHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchAchievementsPage = this.collector.fetchAchievementsPage(null, 0, false, this);
        if (fetchAchievementsPage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchAchievementsPage;
        }
        // Only a finished value is wrapped in Result; the suspended marker is returned unchanged
        // so the caller suspends as well.
        return new Result(fetchAchievementsPage);
    }
}
