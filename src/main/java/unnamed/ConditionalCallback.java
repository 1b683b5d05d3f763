/*
 * Runs one of two callbacks depending on whether the navigation route held in a list state is
 * active, and always returns the unit value. Modes 0 and 1 behave identically. Any other mode runs
 * neither callback while the feature gate is enabled.
 */
package unnamed;

public final class ConditionalCallback implements ActionCallback {
    public final int mode;
    public final ListState state;
    public final ActionCallback onTrue;
    public final ActionCallback onFalse;

    public ConditionalCallback(ActionCallback onTrue, ActionCallback onFalse, ListState listState, int mode) {
        this.mode = mode;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.state = listState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ListState listState = this.state;
        ActionCallback onFalse = this.onFalse;
        ActionCallback onTrue = this.onTrue;
        switch (i) {
            case 0:
                // The route is read from the state on every call, so it is the route current at
                // invocation time, not at construction, that decides the branch.
                if (((NavigationRoute) listState.getValue()).isActive()) {
                    onTrue.invoke();
                    break;
                } else {
                    onFalse.invoke();
                    break;
                }
            case 1:
                if (((NavigationRoute) listState.getValue()).isActive()) {
                    onTrue.invoke();
                    break;
                } else {
                    onFalse.invoke();
                    break;
                }
            default:
                // With the gate enabled, this mode returns without invoking either callback.
                if (!FeatureGate.isEnabled()) {
                    if (((NavigationRoute) listState.getValue()).isActive()) {
                        onTrue.invoke();
                        break;
                    } else {
                        onFalse.invoke();
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
