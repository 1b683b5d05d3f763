/*
 * Action that sets two IntState values together: both become 0 in mode 0 and 1 in any other mode,
 * and nothing changes while disabled. run always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class DualSwitchAction implements Action {
    public final int mode;
    public final boolean disabled;
    public final IntState first;
    public final IntState second;

    /**
     * Argument order is disabled, first, second, mode.
     */
    public DualSwitchAction(boolean disabled, IntState first, IntState second, int mode) {
        this.mode = mode;
        this.disabled = disabled;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object run() {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        IntState second = this.second;
        IntState first = this.first;
        boolean z = this.disabled;
        switch (i) {
            case 0:
                if (!z) {
                    first.setValue(0);
                    second.setValue(0);
                    break;
                }
                break;
            // Handles every mode except 0.
            default:
                if (!z) {
                    first.setValue(1);
                    second.setValue(1);
                    break;
                }
                break;
        }
        return unit;
    }
}
