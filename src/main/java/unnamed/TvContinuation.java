/*
 * Continuation for RetroAchievementsRepository.fetchRecentAchievements. It keeps the pending
 * entry, name, last result and label between resumptions, and on resume re-enters the fetch with
 * itself as the continuation.
 */
package unnamed;

public final class TvContinuation extends ContinuationBase {
    public SavedEntry pendingEntry;
    public String pendingName;
    public Object result;
    public int label;
    public final RetroAchievementsRepository repository;

    public TvContinuation(RetroAchievementsRepository retroAchievementsRepository, ContinuationBase continuation) {
        super(continuation);
        this.repository = retroAchievementsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label with Integer.MIN_VALUE, keeping the lower bits, before the
        // fetch reads it.
        this.label |= Integer.MIN_VALUE;
        return RetroAchievementsRepository.fetchRecentAchievements(this.repository, null, false, null, this);
    }
}
