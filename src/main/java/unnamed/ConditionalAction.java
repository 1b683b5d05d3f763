/*
 * Runs a wrapped callback depending on a fixed flag and mode, then always returns Unit.INSTANCE.
 * Mode 0 runs the action only when the condition is true. Any other mode runs it only when the
 * condition is false, so one class serves both the "if" and the "unless" form.
 */
package unnamed;

public final class ConditionalAction implements ActionCallback {
    public final int mode;
    public final boolean condition;
    public final ActionCallback action;

    public ConditionalAction(int n, ActionCallback actionCallback, boolean bl) {
        this.mode = n;
        this.condition = bl;
        this.action = actionCallback;
    }

    @Override
    public final Object call() {
        int n = this.mode;
        Unit unit = Unit.INSTANCE;
        ActionCallback actionCallback = this.action;
        boolean condition = this.condition;
        switch (n) {
            case 0:
                if (condition) {
                    actionCallback.call();
                }
                return unit;
            default:
                if (!condition) {
                    actionCallback.call();
                }
                return unit;
        }
    }
}
