/*
 * Base timeline that forwards every query to a wrapped Timeline, so a subclass overrides only what
 * it changes. Window navigation, period index lookup and both counts are final and always
 * delegate. getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow stay overridable. A subclass
 * can therefore change period identity or window contents while the counts and navigation remain
 * those of the wrapped timeline.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {

    /**
     * Wrapped timeline that answers every query a subclass does not override.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public final int getPeriodIndex(int windowIndex, int periodIndex) {
        return this.timeline.getPeriodIndex(windowIndex, periodIndex);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public Window2 getWindow(int windowIndex, Window2 window, long positionProjection) {
        return this.timeline.getWindow(windowIndex, window, positionProjection);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
        return this.timeline.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }

}
