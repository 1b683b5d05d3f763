/*
 * Handles a click that reports the item's bounds. It records the item id in scope, updates the
 * shared selection state according to mode, then passes the AchievementData to onClick. Mode 0
 * toggles the selection, and every other mode only refreshes an existing click selection.
 */
package unnamed;

public final class StateClickAction implements UnitCallback {
    public final int mode;
    public final MutableState selectedState;
    public final int id;
    public final UnitCallback onClick;
    public final AchievementData state;
    public final Counter scope;

    public StateClickAction(int id, UnitCallback onClick, AchievementData state, Counter scope, MutableState selectedState, int mode) {
        this.mode = mode;
        this.id = id;
        this.onClick = onClick;
        this.state = state;
        this.scope = scope;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object arg) {
        var unit = Unit.a;
        var achievement = this.state;
        var callback = this.onClick;

        var clickType = ClickType.Click;
        var mutableState = this.selectedState;
        int i = this.id;
        var scope = this.scope;

        switch (this.mode) {
            case 0:
                var bounds = (Rect2) arg;

                // Rejects a null bounds argument with NullPointerException before any state
                // changes.
                bounds.getClass();
                LayoutSpec largeLayout = RetroAchievementUi.largeLayout;

                scope.set(i);

                // a second click of the same kind on the same item clears the selection
                var state = (ClickState) mutableState.getValue();
                // Example: with state (Click, id 5), clicking id 5 stores null and clicking id 6
                // stores a new ClickState for 6; a null state short-circuits before state.id is
                // read, so the first click selects.
                mutableState.setValue(((state != null ? state.type : null) != clickType || state.id != i) ? new ClickState(i, bounds, clickType) : null);

                callback.invoke(achievement);
                break;
            default:
                var bounds1 = (Rect2) arg;

                bounds1.getClass();
                LayoutSpec layout = RetroAchievementUi.largeLayout;

                scope.set(i);

                var currentState = (ClickState) mutableState.getValue();
                // Nothing changes unless a Click selection already exists; it then moves to this
                // id and keeps its old bounds unless hasMoved reports a change.
                if ((currentState != null ? currentState.type : null) == clickType) {
                    var latestState = (ClickState) mutableState.getValue();
                    ClickState updated = null;
                    if (latestState != null) {
                        var previousBounds = latestState.bounds;
                        updated = ClickState.copy(latestState, i, !RetroAchievementUi.hasMoved(previousBounds, bounds1) ? previousBounds : bounds1, 12);
                    }
                    mutableState.setValue(updated);
                }

                callback.invoke(achievement);
                break;
        }
        return unit;
    }
}
