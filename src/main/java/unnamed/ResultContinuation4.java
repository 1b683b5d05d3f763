/*
 * Suspension frame for RetroAchievementsRepository.fetchProfilesByHashes: invokeSuspend stores the
 * resumed value, sets the sign bit of label and calls that method again with 0, two nulls and this
 * frame.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class ResultContinuation4 extends ContinuationBase {
    public Object result;
    public int label;
    public final RetroAchievementsRepository repository;
    public Set keys;
    public LinkedHashMap resultsByKey;
    public int count;

    public ResultContinuation4(RetroAchievementsRepository retroAchievementsRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = retroAchievementsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchProfilesByHashes(0, null, null, this);
    }
}
