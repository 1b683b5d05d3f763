/*
 * One function type with two modes over a shared ProgressTracker flag. Variant 0 reads a
 * ToggleTarget, latches the flag once it is already true or the target is checked, and returns the
 * negated flag; any other variant stores the given Boolean in the flag and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class BooleanToggleFunction implements ValueFunction {

    public final int variant;
    public final ProgressTracker state;

    public BooleanToggleFunction(ProgressTracker state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.variant) {
            case 0:
                ToggleTarget toggleTarget = (ToggleTarget) obj;
                ProgressTracker progressTracker = this.state;
                if (!progressTracker.value) {
                    // getClass() makes a null target throw NullPointerException before the cast to
                    // CheckableTarget.
                    toggleTarget.getClass();
                    if (((CheckableTarget) toggleTarget).checked) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                // In variant 0 the flag can only go from false to true: a false flag with a
                // checked target becomes true, and the call returns false.
                progressTracker.value = z;
                return Boolean.valueOf(!z);
            default:
                this.state.value = ((Boolean) obj).booleanValue();
                return UnitValue.INSTANCE;
        }
    }
}
