/*
 * Runnable acting on a FrameTaskHost by kind. Kind 0 clears the scheduled flag and timestamp, then
 * reschedules with delay 0. Any other kind clears the flush flag and runs the flush callback.
 */
package unnamed;

public final class ResettableTask implements Runnable {

    public final int kind;

    public final FrameTaskHost host;

    public ResettableTask(FrameTaskHost host, int v) {
        this.kind = v;
        this.host = host;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                FrameTaskHost host0 = this.host;
                // Flags are cleared before the follow-up call, so the host reads them as false
                // while reschedule or the callback runs.
                host0.scheduled = false;
                host0.scheduledAt = 0L;
                host0.reschedule(0L);
                return;
            }
            default: {
                FrameTaskHost host1 = this.host;
                host1.flushScheduled = false;
                host1.flushCallback.invoke();
            }
        }
    }
}
