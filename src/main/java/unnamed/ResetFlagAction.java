/*
 * Action that sets the shared scan state's active flag to false and returns Unit; mode 0 and every
 * other mode do exactly the same.
 */
package unnamed;

public final class ResetFlagAction implements Action {
    public final int mode;
    /**
     * Shared with other code, which sees the flag change as soon as invoke runs.
     */
    public final ScanState state;

    public ResetFlagAction(int mode, ScanState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(mode) {
            case 0: {
                /*
                 Reset active flag
                 */
                state.active = false;
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                /*
                 Reset active flag
                 */
                state.active = false;
                return Unit.INSTANCE;
            }
        }
    }
}
