/*
 * Wraps a StateHolder, exposing its lazyHolder as flow and letting resetState hand the holder's
 * pending selection to its state flow.
 */
package unnamed;

public final class LauncherState extends BaseState {
    public final StateHolder owner;
    public final LazyHolder flow;

    public LauncherState(StateHolder owner) {
        super();
        owner.getClass();
        this.owner = owner;
        this.flow = owner.lazyHolder;
    }

    public final LazyHolder getFlow() {
        return flow;
    }

    /**
     * Takes and clears the pending selection before pushing it, so a second call without a new
     * selection pushes the default GameSelectionState instead of repeating the old one.
     */
    public final void resetState() {
        StateHolder owner = this.owner;
        GameSelectionState selection = owner.selection;
        owner.selection = null;
        hz7 stateFlow = owner.stateFlow;
        // Fall back to a fresh default selection when none was pending
        GameSelectionState state = selection == null ? new GameSelectionState(null, null, 127) : selection;
        stateFlow.getClass();
        stateFlow.m(null, state);
    }
}
