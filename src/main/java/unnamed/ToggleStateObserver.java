/*
 * Focus-change callback for a text input. When the reported focus differs from the stored value,
 * it records the new value and starts or ends the input session. On gaining focus, it launches a
 * RectDrawableState coroutine if a layout snapshot exists. On losing focus, it clears
 * animationCoroutineScope.
 */
package unnamed;

public final class ToggleStateObserver implements UnaryAction {
    public final LayoutAccess layoutState;
    public final boolean launchState;
    public final boolean recreationContext;
    public final TextInputHost launchScope;
    public final EditValue motionTracker;
    public final ImeOptions initialPosition;
    public final OffsetMapper recreationState;
    public final EditingState animationCoroutineScope;
    public final LaunchScope launchMode;
    public final TaskQueueRunner animationController;

    public ToggleStateObserver(LayoutAccess layoutAccess, boolean launchState, boolean recreationContext, TextInputHost launchScope, EditValue animTracker, ImeOptions bounds, OffsetMapper enterChildContextCoordinator, EditingState startVerticalAlignmentAnimation, LaunchScope motionState, TaskQueueRunner coroutineScope) {
        this.layoutState = layoutAccess;
        this.launchState = launchState;
        this.recreationContext = recreationContext;
        this.launchScope = launchScope;
        this.motionTracker = animTracker;
        this.initialPosition = bounds;
        this.recreationState = enterChildContextCoordinator;
        this.animationCoroutineScope = startVerticalAlignmentAnimation;
        this.launchMode = motionState;
        this.animationController = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusStateInfo focusState = (FocusStateInfo) obj;
        LayoutAccess layoutAccess = this.layoutState;
        // A focus event that matches the stored state does nothing, so repeated events neither
        // restart the session nor relaunch the coroutine.
        if (layoutAccess.isFocused() != focusState.isFocused()) {
            layoutAccess.focusedState.setValue(Boolean.valueOf(focusState.isFocused()));
            // This check runs after focusedState is written. A session starts only when the layout
            // reports focus, launchState is true and recreationContext is false; every other case
            // ends it.
            if (!layoutAccess.isFocused() || !this.launchState || this.recreationContext) {
                DefaultStateProvider.endSession(layoutAccess);
            } else {
                DefaultStateProvider.startSession(this.launchScope, layoutAccess, this.motionTracker, this.initialPosition, this.recreationState);
            }
            if (focusState.isFocused()) {
                LayoutSnapshot snapshot = layoutAccess.getLayoutSnapshot();
                if (snapshot != null) {
                    // Without a layout snapshot, the coroutine is skipped for this focus gain.
                    CoroutineLauncher.launch(this.launchMode, null, null, new RectDrawableState(this.animationController, this.motionTracker, layoutAccess, snapshot, this.recreationState, null, 4), 3);
                }
            }
            if (!focusState.isFocused()) {
                this.animationCoroutineScope.assign(null);
            }
        }
        return VoidResult.INSTANCE;
    }
}
