/*
 * Keeps the locals of RetroAchievementsRepository.resolveGameStateMachine across suspension, with
 * owner fixed at construction as the repository passed back on each resume.
 */
package unnamed;

public final class ScrapeContinuation extends Continuation2 {
    public Account snapshot;
    public final RetroAchievementsRepository owner;
    public boolean isFlagged;
    public ScrapeTask job;
    public GameRequest state;
    public Object error;
    public Object result;
    public int index;

    public ScrapeContinuation(RetroAchievementsRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks index with its sign bit before re-entering, leaving the stored fields for the
        // resumed call.
        this.index |= Integer.MIN_VALUE;
        return RetroAchievementsRepository.resolveGameStateMachine(this.owner, null, this);
    }
}
