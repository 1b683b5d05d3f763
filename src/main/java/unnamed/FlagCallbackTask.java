/*
 * Runs one dispatch of the captured TrackBuffer to the captured FlagHandler, passing true when
 * $flag is 0 and false for every other flag value.
 */
package unnamed;

public final class FlagCallbackTask implements Task {
    public final int $flag;
    public final FlagHandler $handler;
    public final TrackBuffer $value;

    /**
     * The int flag comes last in the argument list, after the handler and buffer.
     */
    public FlagCallbackTask(FlagHandler flagHandler, TrackBuffer trackBuffer, int i) {
        this.$flag = i;
        this.$handler = flagHandler;
        this.$value = trackBuffer;
    }

    @Override
    public final void run() throws TaskException {
        switch (this.$flag) {
            case 0:
                this.$handler.dispatch(this.$value, true);
                break;
            default:
                this.$handler.dispatch(this.$value, false);
                break;
        }
    }
}
