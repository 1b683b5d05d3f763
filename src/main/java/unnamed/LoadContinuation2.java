/*
 * Suspension state for RetroAchievementsRepository.load. Its fields hold the values load keeps
 * between suspensions, and the label records where to continue. invoke stores the incoming result
 * and calls load again with this object as the last argument.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoadContinuation2 extends ResumeContinuation5 {
    public LinkedHashMap map;
    public RetroAchievementsRepository repository;
    public SyncLock lock;
    public String gameId;
    public GameSummary summary;
    public String title;
    public AtomicInteger counter;
    public List entries;
    public GameDetails details;
    public ProgressHolder progress;
    public boolean refresh;
    public int position;
    public Object result;
    public int label;

    @Override
    public final Object invoke(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a re-entry with a result. load then receives
        // null and false for all its other arguments, plus this object.
        this.label |= Integer.MIN_VALUE;
        return RetroAchievementsRepository.load(null, null, null, null, null, null, false, null, null, null, null, this);
    }

    public LoadContinuation2(Continuation4 completion) {
        super(completion);
    }
}
