/*
 * Wraps one ActionCallback and, on invoke, runs it in the way the integer mode selects. Mode 0
 * runs it only when KeyCodeFilter.accepts(97) holds and returns a Boolean telling whether it ran.
 * Modes 8 and 9 clamp the callback's numeric result into 0 to 1. Modes 7, 15 and 16 tolerate a
 * null callback. Mode 14 also increments the static InvocationCounter.count. All other modes run
 * the callback and return Unit.INSTANCE.
 */
package unnamed;

public final class ModeAction implements ActionCallback {
    public final int mode;
    public final ActionCallback action;

    public ModeAction(ActionCallback action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Defaults for the clamping modes; clamped starts at 0 so a negative input ends at 0.
        float upper = 1.0f;
        float clamped = 0.0f;
        boolean handled = true;
        switch (this.mode) {
            case 0:
                if (KeyCodeFilter.accepts(97)) {
                    this.action.invoke();
                } else {
                    handled = false;
                }
                // Returned as a boxed Boolean, unlike the Unit results of the other modes.
                return handled;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 8: {
                // The callback must return a Number. Example: -0.5 leaves clamped at 0, 0.4 passes
                // through, and 1.7 becomes 1.0; NaN fails both comparisons and is returned
                // unchanged.
                float floatValue = ((Number) this.action.invoke()).floatValue();
                if (!(floatValue < 0.0f)) {
                    clamped = floatValue;
                }
                return !(clamped > 1.0f) ? clamped : upper;
            }
            case 9: {
                float floatValue = ((Number) this.action.invoke()).floatValue();
                if (!(floatValue < 0.0f)) {
                    clamped = floatValue;
                }
                return !(clamped > 1.0f) ? clamped : upper;
            }
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                // The counter is static, so it is shared by every instance, and it is bumped
                // before the callback runs, so it counts even when the callback throws.
                InvocationCounter.count++;
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            // Modes outside 0 to 17 behave like the plain modes and need a non-null callback.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
