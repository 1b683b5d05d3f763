/*
 * Routes prefetch requests for list items to the executor held by the attached composition, and
 * every request shares one PrefetchQueue. schedulePrefetch wraps each request in a vd6 callback.
 * It sends the callback either to a MainThreadQueue, which is posted to its handler only when
 * scheduled is false, or to any other executor's enqueue. It then returns that callback as a
 * CancelableTask.
 */
package unnamed;

import android.os.Trace;

public final class PrefetchScheduler {
    /**
     * Stays null until assigned. While it is null, schedulePrefetch returns EmptyTask.INSTANCE and
     * queues nothing.
     */
    public PrefetchComposition composition;
    public int lastIndex;
    /**
     * A single queue handed to every callback this scheduler creates.
     */
    public final PrefetchQueue prefetchQueue = new PrefetchQueue(14);
    public int prefetchKey = -1;
    public int prefetchOffset = -1;
    public final UnitCallback stateProvider;

    public PrefetchScheduler(UnitCallback stateProvider) {
        this.stateProvider = stateProvider;
    }

    /**
     * Queues a prefetch of the item at {@code index}; returns a no-op task while no
     * composition is attached.
     */
    public final CancelableTask schedulePrefetch(int index, long globalPosition, boolean hasCache, UnitCallback onComplete) {
        PrefetchComposition currentComposition = this.composition;
        if (currentComposition != null) {
            PrefetchExecutor executor = (PrefetchExecutor) currentComposition.node;
            boolean isMainThreadQueue = executor instanceof MainThreadQueue;
            PrefetchQueue queue = this.prefetchQueue;
            vd6 callback = new vd6(currentComposition, index, queue, onComplete);
            // The global position is wrapped in IndexKey and set on the callback before the
            // callback is queued.
            callback.d = new IndexKey(globalPosition);
            // On a MainThreadQueue the request kind is 1 with a cache and 0 without. Both paths
            // add the request and post the queue to its handler only when scheduled is false,
            // setting the flag first so that a burst of requests posts once.
            if (isMainThreadQueue) {
                if (hasCache) {
                    MainThreadQueue mainQueue = (MainThreadQueue) executor;
                    mainQueue.requests.add(new QueuedRequest(1, callback));
                    if (!mainQueue.scheduled) {
                        mainQueue.scheduled = true;
                        mainQueue.handler.post(mainQueue);
                    }
                } else {
                    MainThreadQueue mainQueue = (MainThreadQueue) executor;
                    mainQueue.requests.add(new QueuedRequest(0, callback));
                    if (!mainQueue.scheduled) {
                        mainQueue.scheduled = true;
                        mainQueue.handler.post(mainQueue);
                    }
                }
            } else {
                // Other executors take the callback directly and never see the cache flag.
                executor.enqueue(callback);
            }
            // The trace counter records the index of the most recently scheduled request.
            Trace.setCounter("compose:lazy:schedule_prefetch:index", index);
            return callback;
        }
        return EmptyTask.INSTANCE;
    }
}
