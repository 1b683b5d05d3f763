/*
 * A delayed task that, when run, passes its scheduler to the target's dispatch; its text form is
 * the base task's text with the target appended.
 */
package unnamed;

public final class DelayedDispatchTask extends DelayedTask {
    public final ScheduleFlags scheduler;
    public final ActivityCallback target;

    public DelayedDispatchTask(ScheduleFlags scheduler, long startAtMs, ActivityCallback target) {
        super(startAtMs);
        this.scheduler = scheduler;
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.dispatch(this.scheduler);
    }

    @Override
    public final String toString() {
        return super.toString() + this.target;
    }
}
