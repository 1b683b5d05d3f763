/*
 * Resumption state for RetroAchievementsRepository.runAccountPreload. invokeSuspend stores the
 * incoming result and sets label's sign bit. It then calls runAccountPreload again with outer,
 * three nulls and itself, and returns whatever that call returns.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContinuationStateMachine extends ContinuationBase {

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE makes label negative while its lower 31 bits stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return RetroAchievementsRepository.runAccountPreload(this.outer, null, null, null, this);
    }

    public List pendingItems;
    public String title;
    public GameSummary session;
    public boolean finished;
    public List candidates;
    public IntHolder flow;
    public Throwable failure;
    public int label;
    public Object result;
    public final RetroAchievementsRepository outer;
    public Mutex2 scrollState;
    public AtomicInteger counter;
    public String lastKey;
    public LinkedHashMap resultCache;

    public ContinuationStateMachine(RetroAchievementsRepository outer, ContinuationBase continuationBase) {
        super(continuationBase);
        this.outer = outer;
    }
}
