package unnamed;

public final class MinTimestampTracker {
    public EventDispatcher sink;
    public LifecycleState earliestTime;

    public final void recordTimestamp(EventPayload eventPayload, LifecycleEvent lifecycleEvent) {
        // Hold the lower of the two states while the sink runs, then store the event's state
        LifecycleState eventTimestamp = lifecycleEvent.targetState();
        // While the sink runs, earliestTime holds whichever is lower, the previous state or the
        // event's state. It is then overwritten with the event's state, even if that state is
        // higher.
        this.earliestTime = eventTimestamp.compareTo(this.earliestTime) < 0 ? eventTimestamp : this.earliestTime;

        this.sink.onEvent(eventPayload, lifecycleEvent);

        this.earliestTime = eventTimestamp;
    }
}
