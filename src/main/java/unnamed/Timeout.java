/*
 * Tracks an optional absolute deadline on the System.nanoTime clock and a separate timeout
 * duration, through fluent setters that return this. throwIfReached checks thread interruption
 * first and then the deadline. The timeout duration is only stored here.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {

    public static final ImmediateTimeSource NONE = new ImmediateTimeSource();

    public boolean deadlineSet;
    /**
     * Meaningful only while deadlineSet is true; clearDeadline leaves the old value in place, but
     * nothing reads it until deadline sets the flag again.
     */
    public long deadlineNanoTime;
    public long timeoutNanos;


    public Timeout clearDeadline() {
        this.deadlineSet = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public long getDeadline() {
        if (!this.deadlineSet) {
            // Without a deadline, this reports an error and falls back to 0 rather than returning
            // a stale deadlineNanoTime.
            CoroutineErrors.report("No deadline");
            return 0L;
        }
        return this.deadlineNanoTime;
    }

    public Timeout deadline(long deadline) {
        this.deadlineSet = true;
        this.deadlineNanoTime = deadline;
        return this;
    }

    public boolean hasDeadline() {
        return this.deadlineSet;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Comparing the difference with zero, instead of comparing the two values directly, keeps
        // the check correct across nanoTime wraparound. For example, deadline 100 and now 150
        // gives -50, so the deadline has been reached.
        if (this.deadlineSet && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout timeout(long timeoutMs) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        unit.getClass();
        if (timeoutMs >= 0L) {
            // For example, 1500 ms becomes 1,500,000,000 ns; 0 is accepted and stored as 0.
            this.timeoutNanos = unit.toNanos(timeoutMs);
            return this;
        }
        CoroutineErrors.fail(ComposeUtil.joinNumber(timeoutMs, "timeout < 0: "));
        return null;
    }
}
