/*
 * Base class for an event loop that counts its users in one long and keeps a lazily created FIFO
 * queue of unconfined tasks. Subclasses supply processNextEvent and shutdown. decrementUseCount
 * invokes shutdown once the count drops to zero or below, provided an ordinary use has been
 * recorded.
 */
package unnamed;

public abstract class EventLoop extends CoroutineContextHolder {

    /**
     * Packs two counts into one long: unconfined uses in steps of 1L<<32 and ordinary uses in
     * steps of 1. For example, one ordinary use plus two unconfined uses gives 2*4294967296+1 =
     * 8589934593.
     */
    public long useCount;

    public boolean shutdownRequested;

    public LogBuffer unconfinedQueue;

    public static final int defaultStatus = 0;

    @Override
    public final CoroutineContextHolder limitedParallelism(int parallelism) {
        Parallelism.checkLimit(parallelism);
        // The limit is validated, and then this same loop is returned.
        return this;
    }

    public abstract long processNextEvent();

    public abstract void shutdown();

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= unconfined ? 1L << 32 : 1L;
        // Zero or below covers both counts together, so pending unconfined uses also keep shutdown
        // from running.
        if (this.useCount <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueueTask(DispatchTask task) {
        LogBuffer queue = this.unconfinedQueue;
        if (queue == null) {
            queue = new LogBuffer();
            this.unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean unconfined) {
        this.useCount += unconfined ? 1L << 32 : 1L;
        if (!unconfined) {
            // Only ordinary uses set shutdownRequested, and nothing in this class clears it.
            this.shutdownRequested = true;
        }
    }

    // 取出并执行了一个任务时返回true
    public final boolean processUnconfinedEvent() {
        LogBuffer queue = this.unconfinedQueue;
        if (queue == null) {
            return false;
        }
        // Takes one task from the front, so tasks run in insertion order, one per call.
        DispatchTask deque = (DispatchTask) queue.removeFirstOrNull();
        if (deque == null) {
            return false;
        }
        deque.run();
        return true;
    }
}
