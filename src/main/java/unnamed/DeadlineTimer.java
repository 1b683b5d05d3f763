/*
 * Reports how many nanoseconds remain before a deadline measured on System.nanoTime, with an
 * infinite flag meaning there is no limit.
 */
package unnamed;

public final class DeadlineTimer {
    public long deadlineNanos;
    public boolean infinite;
    public static final DeadlineTimer DEFAULT;

    static {
        DeadlineTimer timer = new DeadlineTimer();
        timer.deadlineNanos = -9223372036854775807L;
        timer.infinite = false;
        DEFAULT = timer;
    }

    /**
     * Clamped at zero once the deadline has passed.
     */
    public long remainingNanos() {
        if (infinite) {
            return Long.MAX_VALUE;
        } else {
            return Math.max(0L, this.deadlineNanos - System.nanoTime());
        }
    }
}
