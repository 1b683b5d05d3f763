/*
 * Action that sets visibleState to true when a title or message is present, then runs onDismiss,
 * returning Unit.
 */
package unnamed;

public final class DismissAction2 implements Action {
    public final int mode;
    public final String title;
    public final ConfigSpec2 message;
    public final Action onDismiss;
    public final MutableState visibleState;

    public DismissAction2(String title, ConfigSpec2 message, Action onDismiss, MutableState visibleState, int mode) {
        this.mode = mode;
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState visibleState = this.visibleState;
        Action onDismiss = this.onDismiss;
        ConfigSpec2 message = this.message;
        String title = this.title;

        // Mode 0 calls onDismiss without a null check, so onDismiss must be non-null there. Any
        // other mode skips the call when onDismiss is null.
        switch (mode) {
            case 0: {
                // Either field being non-null is enough. With both null, visibleState is left
                // unchanged and only onDismiss runs.
                if (title != null || message != null) {
                    visibleState.setValue(Boolean.TRUE);
                }
                onDismiss.run();
                return unit;
            }
            default: {
                if (title != null || message != null) {
                    visibleState.setValue(Boolean.TRUE);
                }
                if (onDismiss != null) {
                    onDismiss.run();
                }
                return unit;
            }
        }
    }
}
