/*
 * Disposable handle that cancels its FrameScheduler on dispose. Both branches of the kind switch
 * call cancel, so kind does not change the outcome.
 */
package unnamed;

public final class SchedulerHandle implements uw1 {
    public final int kind;
    public final FrameScheduler scheduler;

    public SchedulerHandle(FrameScheduler scheduler, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        // Any kind value, including unexpected ones, ends in a single cancel call.
        switch (this.kind) {
            case 0:
                this.scheduler.cancel();
                return;
            default:
                FrameScheduler frameScheduler = this.scheduler;
                frameScheduler.cancel();
                return;
        }
    }
}
