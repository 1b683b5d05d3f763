/*
 * Continuation used by RetroAchievementsRepository.loadGameSummary, holding its progress in fields
 * between resumptions. invokeSuspend stores the result, sets the top bit of bitmask, and calls
 * loadGameSummary again with null arguments and this object.
 */
package unnamed;

import java.util.List;

public final class ContinuationState5 extends ContinuationBase {

    public final RetroAchievementsRepository owner;
    public int bitmask;
    public Object value;
    public GameSummary state;
    public List items;


    public ContinuationState5(RetroAchievementsRepository ra, ContinuationBase continuation) {
       super(continuation);
        this.owner =ra;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of bitmask as
        // they were.
        this.bitmask |= Integer.MIN_VALUE;
        return this.owner.loadGameSummary(null, null, null, this);
    }
}
