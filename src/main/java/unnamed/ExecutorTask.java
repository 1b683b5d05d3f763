/*
 * Wraps a Runnable as a timed task that runs it directly and prints itself as Task[SimpleName@hex,
 * time, Blocking or Non-blocking].
 */
package unnamed;

public final class ExecutorTask extends TimedRunnable {
    public final Runnable runnable;

    public ExecutorTask(Runnable runnable, long executionTimeMillis, boolean allowRunningTasks) {
        super(executionTimeMillis, allowRunningTasks);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        builder.append(this.runnable.getClass().getSimpleName()).append('@').append(FocusRingIcons.hexAddress(this.runnable)).append(", ");
        builder.append(this.timeMillis);
        builder.append(", ");
        // The blocking label comes from the inherited active field, not from anything stored in
        // this class.
        return BundleBuilder.appendClose(builder, this.active ? "Blocking" : "Non-blocking", ']');
    }
}
