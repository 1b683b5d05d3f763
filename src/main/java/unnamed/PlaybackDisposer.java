/*
 * Disposal callback holding a controller, a listener and three MutableStates. dispose reads those
 * states to decide between bumping one of the controller's two counters and handing a pending
 * origin to the listener. While errorState holds a value, nothing happens.
 */
package unnamed;

public final class PlaybackDisposer implements uw1 {
    public final UiStateHolder controller;
    public final Function1 listener;
    public final MutableState errorState;
    public final MutableState stateFlow;
    public final MutableState pendingSource;

    public PlaybackDisposer(UiStateHolder controller, Function1 listener, MutableState errorState, MutableState stateFlow, MutableState pendingSource) {
        this.controller = controller;
        this.listener = listener;
        this.errorState = errorState;
        this.stateFlow = stateFlow;
        this.pendingSource = pendingSource;
    }

    @Override
    public final void dispose() {
        // A non-null ProgressDialogState in errorState suppresses all the work in dispose.
        if ((ProgressDialogState) errorState.getValue() == null) {
            AnimatedState menuState = this.stateFlow;
            // Any menu state other than FallbackScope counts the disposal. SectionScope states add
            // 1 to sectionCounter and all others add 1 to otherCounter, so a counter at 4 becomes
            // 5.
            if (!Intrinsics.areEqual((MenuState) menuState.getValue(), FallbackScope.INSTANCE)) {
                boolean isSection = (MenuState) menuState.getValue() instanceof SectionScope;
                UiStateHolder controller = this.controller;
                if (isSection) {
                    MutableState counter = controller.sectionCounter();
                    ComposeUtil.increment((Number) counter.getValue(), 1, counter);
                    return;
                }
                MutableState counter = controller.otherCounter();
                ComposeUtil.increment((Number) counter.getValue(), 1, counter);
                return;
            }
            // The pending origin is forwarded only under FallbackScope, and only when one is set;
            // a null value leaves the listener uncalled.
            MenuOrigin value = (MenuOrigin) pendingSource.getValue();
            if (value != null) {
                listener.invoke(value);
            }
        }
    }
}
