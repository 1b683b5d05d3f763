/*
 * Gesture node whose collectFlow runs the drag collector through a BackgroundTaskCoroutine of mode
 * 2. Its two resume callbacks launch undispatched coroutines on the node's scope, but only while
 * attached and only when the matching marker differs from its DefaultMarkers value.
 */
package unnamed;

public final class BufferedChannelCoroutine extends GestureNodeBase {
    public DragStateHolder collector;
    public PlacementInfo placement;
    public boolean isUnconfined;
    public ActionHandler resumeMarker;
    public ActionHandler cancelMarker;
    public boolean started;

    @Override
    public final Object collectFlow(DragBlock flow, DragBlock other) {
        Object result = this.collector.perform(
                new BackgroundTaskCoroutine(flow, this, null, 2), other);
        // The suspended marker is passed through so the caller suspends; any other result
        // collapses to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is reported straight from the isUnconfined flag; no other state is
        // consulted.
        return this.isUnconfined;
    }

    @Override
    public final void resumeAfter(long time) {
        // The default resume marker disables this path, so nothing is launched for it.
        if (this.isAttached && !Checks.areEqual(this.resumeMarker, DefaultMarkers.RESUME_DEFAULT)) {
            CoroutineLauncher.launch(this.getCoroutineScope(), null, StartMode.UNDISPATCHED,
                    new LoggedUpdate(this, time, null), 1);
        }
    }

    @Override
    public final void dispatchResume(ReleaseInfo resume) {
        if (this.isAttached && !Checks.areEqual(this.cancelMarker, DefaultMarkers.CANCEL_DEFAULT)) {
            CoroutineLauncher.launch(this.getCoroutineScope(), null, StartMode.UNDISPATCHED,
                    new BackgroundTaskCoroutine(this, resume, null, 3), 1);
        }
    }

    public BufferedChannelCoroutine(InputFilter filter, boolean enabled, InteractionTracker tracker, PlacementInfo placement) {
        super(filter, enabled, tracker, placement);
    }
}
