/*
 * Represents a task due at timeNanos that lives in a ScheduledHeap and is ordered by that time
 * through compareTo. _heap holds the heap the task is in, or the CLOSED marker once the task has
 * been disposed. scheduleInternal and dispose each lock the task first and then the heap, always
 * in that order. heapIndex starts at -1 and is the slot that dispose removes.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    private volatile Object _heap;
    public long timeNanos;
    public int heapIndex;

    public DelayedTask(long time) {
        this.timeNanos = time;
        this.heapIndex = -1;
    }

    /**
     * Returns 2 if the task is already disposed, 1 if the loop state reads 1, and 0 after adding
     * the task. The heap's base time moves to the earlier of time and the first task's time, but
     * only forward. This task's time is then clamped to no earlier than that base; for example,
     * base 100 and timeNanos 90 give 100.
     */
    public final int scheduleInternal(long time, ScheduledHeap delayed, ScheduleFlags eventLoopImplBase) {
        synchronized (this) {
            if (this._heap == ComposeHelpersKt.CLOSED) {
                return 2;
            }
            synchronized (delayed) {
                DelayedTask firstTask = delayed.items != null ? delayed.items[0] : null;
                if (ScheduleFlags.state.get(eventLoopImplBase) == 1) {
                    return 1;
                }
                if (firstTask == null) {
                    delayed.baseTimeNanos = time;
                } else {
                    long j = firstTask.timeNanos;
                    // Subtracting before comparing keeps the ordering correct when nanosecond
                    // values wrap past Long.MAX_VALUE.
                    if (j - time < 0) {
                        time = j;
                    }
                    if (time - delayed.baseTimeNanos > 0) {
                        delayed.baseTimeNanos = time;
                    }
                }
                long j2 = this.timeNanos;
                long j3 = delayed.baseTimeNanos;
                if (j2 - j3 < 0) {
                    this.timeNanos = j3;
                }
                delayed.add(this);
                return 0;
            }
        }
    }

    public final void setHeap(ScheduledHeap delayed) {
        if (this._heap != ComposeHelpersKt.CLOSED) {
            this._heap = delayed;
        } else {
            CoroutineErrors.fail("Failed requirement.");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // The same subtraction is used here, so ordering also holds across wrap-around.
        long j = this.timeNanos - ((DelayedTask) obj).timeNanos;
        if (j > 0) {
            return 1;
        }
        return j < 0 ? -1 : 0;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            if (obj == ComposeHelpersKt.CLOSED) {
                return;
            }
            // Only a ScheduledHeap value leads to removal; any other value counts as no heap.
            if (!(obj instanceof ScheduledHeap)) {
                obj = null;
            }
            ScheduledHeap delayed = (ScheduledHeap) obj;
            if (delayed != null) {
                synchronized (delayed) {
                    Object obj2 = this._heap;
                    HeapNode heapNode = obj2 instanceof HeapNode ? (HeapNode) obj2 : null;
                    if (heapNode != null) {
                        delayed.removeAt(this.heapIndex);
                    }
                }
            }
            // CLOSED is set last, so later dispose calls return early and scheduleInternal returns
            // 2.
            this._heap = ComposeHelpersKt.CLOSED;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.timeNanos + "]";
    }
}
