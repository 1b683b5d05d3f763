/*
 * Captures an event type with a timestamp and duration in microseconds. When run, it dispatches
 * the event as code 1006 through the owner's listener, with event data built from the most recent
 * tracked entry.
 */
package unnamed;

public final class ReportEventRunnable implements Runnable {
    public final ListenerHandle owner;
    public final int eventType;
    public final long timestampUs;
    public final long durationUs;

    public ReportEventRunnable(ListenerHandle owner, int eventType, long timestampUs, long durationUs) {
        this.owner = owner;
        this.eventType = eventType;
        this.timestampUs = timestampUs;
        this.durationUs = durationUs;
    }

    @Override
    public final void run() {
        EventDispatcher listener = owner.listener;
        TintResourceHelper dataGetter = listener.helper;
        // An empty entry list passes null to createEventData; otherwise the last entry is used.
        TrackedEntry tracker = ((aa4) dataGetter.entries).isEmpty() ? null : (TrackedEntry) ScreenUtils.last((aa4) dataGetter.entries);
        LayoutSpanState currentData = listener.createEventData(tracker);
        listener.dispatch(currentData, 1006, new BundleSender(currentData, this.eventType, this.timestampUs, this.durationUs));
    }
}
