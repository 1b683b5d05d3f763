/*
 * Routes a menu origin to one of six stored callbacks. The toggle origin is the exception: instead
 * of calling anything, it bumps a numeric value held in the shared home runtime state. Each branch
 * returns after a single action, so at most one callback runs per dispatch. An origin matching
 * none of the seven checked values is only logged.
 */
package unnamed;

public final class ActionDispatcher4 {
    public final HomeRuntimeState state;
    public final ActionCallback onPrimary;
    public final ActionCallback onSecondary;
    public final ActionCallback onTertiary;
    public final ActionCallback onQuaternary;
    public final ActionCallback onQuinary;
    public final ActionCallback onSenary;

    public ActionDispatcher4(HomeRuntimeState launcherState, ActionCallback onPrimary, ActionCallback onSecondary, ActionCallback onTertiary, ActionCallback onQuaternary, ActionCallback onQuinary, ActionCallback onSenary) {
        this.state = launcherState;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.onQuinary = onQuinary;
        this.onSenary = onSenary;
    }

    /**
     * Every check calls equals on origin, so a null origin throws a NullPointerException at the
     * first comparison.
     */
    public final void dispatch(MenuOrigin origin) {
        if (origin.equals(MenuOrigin.PRIMARY)) {
            this.onPrimary.invoke();
            return;
        }
        if (origin.equals(MenuOrigin.SECONDARY)) {
            this.onSecondary.invoke();
            return;
        }
        if (origin.equals(MenuOrigin.TOGGLE)) {
            // The toggle state's current value is read as a Number and handed, together with the
            // step 1 and the state itself, to the increment helper.
            ListState toggleState = this.state.getToggleState();
            StateHelpers.increment((Number) toggleState.getValue(), 1, toggleState);
            return;
        }
        if (origin.equals(MenuOrigin.TERTIARY)) {
            this.onTertiary.invoke();
            return;
        }
        if (origin.equals(MenuOrigin.QUATERNARY)) {
            this.onQuaternary.invoke();
            return;
        }
        if (origin.equals(MenuOrigin.QUINARY)) {
            this.onQuinary.invoke();
        } else if (origin.equals(MenuOrigin.SENARY)) {
            this.onSenary.invoke();
        } else {
            // Reached for any origin outside the seven handled above; nothing is invoked and no
            // state changes.
            CoroutineLog.logUnknownOrigin();
        }
    }
}
