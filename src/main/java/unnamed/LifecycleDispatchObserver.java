/*
 * Routes one lifecycle event to one of nine target types, chosen by the kind fixed at
 * construction. The target is cast to the type that kind expects and is updated only for the
 * events it reacts to; other events pass without effect. Kind and target must be built as a
 * matching pair, or the cast throws ClassCastException on the first dispatch.
 */
package unnamed;

public final class LifecycleDispatchObserver implements EventDispatcher {

    /**
     * Values 0 to 7 each have their own case in dispatch; any other value falls to the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public LifecycleDispatchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispatch(EventPayload source, LifecycleEvent event) {
        switch (this.kind) {
            // Kind 0 forwards every event, unfiltered, to b on the target.
            case 0:
                ((wr2) this.target).b(event);
                break;
            case 1:
                final AppsPopupView popupView = (AppsPopupView) this.target;
                if (event == LifecycleEvent.ON_RESUME) {
                    popupView.onResume();
                }
                break;
            case 2:
                final BackgroundVideoController videoController = (BackgroundVideoController) this.target;
                // Events are first mapped through SwitchMaps.LifecycleEventMap: mapped value 1
                // sets lifecycleActive true and 2 sets it false. In both cases the state is
                // published before startPlayback runs, so startPlayback sees the new flag; other
                // mapped values are ignored.
                switch (SwitchMaps.LifecycleEventMap[event.ordinal()]) {
                    case 1:
                        videoController.lifecycleActive = true;
                        videoController.publishState();
                        videoController.startPlayback();
                        break;
                    case 2:
                        videoController.lifecycleActive = false;
                        videoController.publishState();
                        videoController.startPlayback();
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                final ResumeRefreshable refreshable = (ResumeRefreshable) this.target;
                if (event == LifecycleEvent.ON_RESUME) {
                    refreshable.refresh();
                }
                break;
            case 4:
                final n06 refreshTick = (n06) this.target;
                if (event == LifecycleEvent.ON_RESUME) {
                    CommonUtils.incrementBy(refreshTick, 1);
                }
                break;
            case 5:
                final VideoSurfaceView surfaceView = (VideoSurfaceView) this.target;
                // Only ON_PAUSE and ON_RESUME change the target; every other event matches no case
                // and leaves it untouched.
                switch (event) {
                    case ON_PAUSE:
                        surfaceView.setActive(false);
                        break;
                    case ON_RESUME:
                        surfaceView.setActive(true);
                        break;
                }
                break;
            case 6:
                final lh5 isResumed = (lh5) this.target;
                switch (event) {
                    case ON_PAUSE:
                        isResumed.setValue(false);
                        break;
                    case ON_RESUME:
                        isResumed.setValue(true);
                        break;
                }
                break;
            case 7: {
                final ComponentGroup group = (ComponentGroup) this.target;
                group.state = event.getState();
                // The group always records the new state, but the children receive it and refresh
                // only while host is non-null.
                if (group.host != null) {
                    for (final ChildComponent child : (Iterable<ChildComponent>) group.children) {
                        final ChildComponent child2 = child;
                        child2.state = event.getState();
                        child2.refresh();
                    }
                    break;
                }
                break;
            }
            default: {
                // Kind 8 and any unlisted value: h becomes true on ON_START and false on ON_STOP,
                // and stays unchanged for other events.
                final b77 registry = (b77) this.target;
                if (event == LifecycleEvent.ON_START) {
                    registry.h = true;
                }
                else if (event == LifecycleEvent.ON_STOP) {
                    registry.h = false;
                }
                break;
            }
        }
    }
}
