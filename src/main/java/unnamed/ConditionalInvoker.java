/*
 * Action that runs a wrapped callback, followed by an owner hook, only when threshold is high
 * enough. Mode 0 needs a threshold above zero and then restarts onboarding. Any other mode needs
 * at least 2 and then resets to default settings. Below the limit, nothing runs.
 */
package unnamed;

public final class ConditionalInvoker implements ActionCallback {
    public final int mode;
    public final int threshold;
    public final ActionCallback action;
    public final PlatformEnv owner;

    public ConditionalInvoker(int i, ActionCallback actionCallback, PlatformEnv platformEnv, int i2) {
        this.mode = i2;
        this.threshold = i;
        this.action = actionCallback;
        this.owner = platformEnv;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // For example, threshold 1 triggers in mode 0, but the default branch needs 2 or
                // more.
                if (this.threshold > 0) {
                    // The wrapped action always runs before the owner hook.
                    this.action.invoke();
                    this.owner.restartOnboarding.invoke();
                    break;
                }
                return Unit.INSTANCE;
            default:
                if (this.threshold >= 2) {
                    this.action.invoke();
                    this.owner.resetToDefaultSettings.invoke();
                    break;
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
