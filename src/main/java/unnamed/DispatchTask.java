/*
 * Runnable that delivers one load event to the LoadEventListener held by the owner's source list.
 * The pair carries an Integer as first and a PeriodId as second, which are passed through with the
 * sink and event.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final ForwardingListener owner;
    public final Pair pair;
    public final LoadInfo sink;
    public final LoadData event;

    /**
     * The listener is looked up only when run executes, so it reaches whichever listener the
     * source list holds at that moment.
     */
    public DispatchTask(ForwardingListener owner, Pair pair, LoadInfo sink, LoadData event, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
        this.sink = sink;
        this.event = event;
    }

    @Override 
    public final void run() {
        // kind picks the listener callback to run
        switch (this.kind) {
            case 0:
                ((LoadEventListener) ((SourceList) this.owner.sourceList).eventListener).onLoadStarted((Integer) this.pair.first, (PeriodId) this.pair.second, this.sink, this.event);
                return;
            case 1:
                ((LoadEventListener) ((SourceList) this.owner.sourceList).eventListener).onLoadCompleted((Integer) this.pair.first, (PeriodId) this.pair.second, this.sink, this.event);
                return;
            // Any kind other than 0 or 1 is reported as a cancellation.
            default:
                ((LoadEventListener) ((SourceList) this.owner.sourceList).eventListener).onLoadCanceled((Integer) this.pair.first, (PeriodId) this.pair.second, this.sink, this.event);
                return;
        }
    }
}
