/*
 * A node in a static singly linked queue, guarded by one ReentrantLock shared by all nodes. enter
 * marks the node active (state 1) and hands it to TimeoutScheduler when it has a deadline or
 * clearDeadline is set. remove resets the state to 0 and unlinks the node if it was still queued.
 * Each enter must be matched by a remove before the next enter.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WaitNode extends Timeout
{

    public static final long timeoutMillis = 60000L;
    /**
     * 60000 ms expressed as 60,000,000,000 nanoseconds.
     */
    public static final long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(60000L);
    public int state;
    public WaitNode next;

    /**
     * An empty hook; WaitNode is not final, so subclasses can override it.
     */
    public void onTimeout(){

    }

    public final void enter() {
        long deadlineNanoTime = this.deadlineNanoTime;
        boolean clearDeadline = this.clearDeadline;
        // With no deadline and no clear flag, nothing is scheduled and the state stays 0.
        if (deadlineNanoTime == 0 && !clearDeadline) {
            return;
        }

        lock.lock();
        try {
            // A second enter without a remove in between throws.
            if (state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            state = 1;

            TimeoutScheduler.schedule(this, deadlineNanoTime, clearDeadline);
        } finally {
            lock.unlock();
        }
    }

    /* Returns true only when the node had already been marked as timed out (state 2). */
    public final boolean remove() {
        lock.lock();
        try {
            int localState = state;
            // The state is cleared before the old one is checked, so every remove leaves the node
            // idle.
            state = 0;

            if (localState == 1) {
                // Starts at head and checks each node's successor, so the head node itself is
                // never matched or unlinked.
                WaitNode curr = head;

                while (true) {
                    if (curr == null) {
                        // Reaching the end of the list while the node is marked queued is treated
                        // as a broken invariant.
                        throw new IllegalStateException("node was not found in the queue");
                    }
                    WaitNode next = curr.next;
                    if (next == this) {
                        curr.next = this.next;
                        this.next = null;
                        return false;
                    }
                    curr = next;
                }
            }

            return localState == 2;
        } finally {
            lock.unlock();
        }
    }
    public static WaitNode head;
    /**
     * A single lock shared by every node protects state, next and head.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();

    public long expiry;
}
