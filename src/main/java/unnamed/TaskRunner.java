/*
 * Schedules tasks from many TaskQueues onto a thread pool. A queue is ready when it holds tasks
 * and has no active task. nextTask takes the first due head task and moves its queue to
 * executingQueues, possibly starting another worker; when nothing is due, it waits on this object
 * until the earliest head task is due. runTask runs one task, and finishTask clears the active
 * slot, reschedules a repeating task and returns the queue to readyQueues if tasks remain. The
 * lists and coordinator fields are guarded by this object's monitor, which nextTask and
 * scheduleQueue must be entered holding because they call wait and notify.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final TaskRunner INSTANCE;
    public static final Logger LOGGER;
    /**
     * True while a thread is blocked inside nextTask's wait. It makes scheduleQueue notify that
     * thread instead of submitting another worker.
     */
    public boolean coordinatorWaiting;
    /**
     * The System.nanoTime value at which the waiting thread plans to wake. A shorter new delay
     * triggers notify.
     */
    public long coordinatorWakeUpAt;
    public final TaskBackend backend;
    /**
     * Queue ids start at 10000 and increase by one for each newQueue call.
     */
    public int nextQueueId;
    /**
     * Holds queues whose activeTask is set; a queue is never in both lists at once through
     * nextTask and finishTask.
     */
    public final ArrayList executingQueues;
    /**
     * Holds queues with pending tasks and no active task; only the head task of each is examined
     * by nextTask.
     */
    public final ArrayList readyQueues;
    public final IndexedRunnable runnable;

    static {
        String threadName = CommonUtils.appendTwoAndGet(new StringBuilder(), BufferUtil.threadNamePrefix, " TaskRunner");
        NamedThreadFactory threadFactory = new NamedThreadFactory(threadName, true);
        TaskBackend backend = new TaskBackend(threadFactory);
        INSTANCE = new TaskRunner(backend);
        Logger logger = Logger.getLogger(TaskRunner.class.getName());
        logger.getClass();
        LOGGER = logger;
    }

    public TaskRunner(TaskBackend backend) {
        this.backend = backend;
        this.nextQueueId = 10000;
        this.executingQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new IndexedRunnable(15, this);
    }

    /**
     * The thread takes the task's name while the task runs and gets its old name back on both the
     * normal and the throwing path. A throw finishes the task with -1, so it is not rescheduled,
     * and then the exception is rethrown.
     */
    public static final void runTask(TaskRunner runner, Task task) {
        byte[] emptyBytes = BufferUtil.emptyBytes;
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        thread.setName(task.name);
        long nanos;
        try {
            nanos = task.runOnce();
        } catch (Throwable e) {
            synchronized (runner) {
                runner.finishTask(task, -1L);
            }
            thread.setName(name);
            throw e;
        }
        synchronized (runner) {
            runner.finishTask(task, nanos);
        }
        thread.setName(name);
    }

    /**
     * The task must be its queue's active task, or the check fails. A cancel request made during
     * the run is consumed here and stops rescheduling, as does -1 or a shut-down queue. Otherwise
     * the task is scheduled again after nanos.
     */
    public final void finishTask(Task task, long nanos) {
        byte[] emptyBytes = BufferUtil.emptyBytes;
        TaskQueue queue = task.queue;
        queue.getClass();
        if (queue.activeTask == task) {
            boolean cancelRequested = queue.cancelRequested;
            queue.cancelRequested = false;
            queue.activeTask = null;
            this.executingQueues.remove(queue);
            if (nanos != -1L && !cancelRequested && !queue.shutdown) {
                queue.schedule(task, nanos, true);
            }
            // The queue returns to the ready list only if tasks remain, whether or not the
            // finished task was rescheduled.
            if (!queue.tasks.isEmpty()) {
                this.readyQueues.add(queue);
                return;
            }
            return;
        }
        CoroutineErrors.fail("Check failed.");
    }

    public final Task nextTask() {
        byte[] emptyBytes = BufferUtil.emptyBytes;
        while (true) {
            ArrayList ready = this.readyQueues;
            if (ready.isEmpty()) {
                return null;
            }
            long nanoTime = System.nanoTime();
            Iterator iterator = ready.iterator();
            long minDelay = Long.MAX_VALUE;
            Task candidate = null;
            int multipleReady;
            while (true) {
                if (!iterator.hasNext()) {
                    multipleReady = 0;
                    break;
                }
                // Example: a head task scheduled 5 ms ahead has a delay of 5000000 and only lowers
                // minDelay. A head task that is already due becomes the candidate, and a second
                // due head sets multipleReady and ends the scan.
                Task task = (Task) ((TaskQueue) iterator.next()).tasks.get(0);
                long delay = Math.max(0L, task.scheduledAt - nanoTime);
                if (delay > 0L) {
                    minDelay = Math.min(delay, minDelay);
                    continue;
                }
                if (candidate != null) {
                    multipleReady = 1;
                    break;
                }
                candidate = task;
            }
            ArrayList executing = this.executingQueues;
            if (candidate != null) {
                byte[] emptyBytes2 = BufferUtil.emptyBytes;
                candidate.scheduledAt = -1L;
                TaskQueue queue = candidate.queue;
                queue.getClass();
                queue.tasks.remove(candidate);
                ready.remove(queue);
                queue.activeTask = candidate;
                executing.add(queue);
                // Another worker is started when a second task is already due. One is also started
                // when no thread is waiting and ready queues remain, so that someone waits for
                // them.
                if (multipleReady != 0 || (!this.coordinatorWaiting && !ready.isEmpty())) {
                    IndexedRunnable runnable = this.runnable;
                    runnable.getClass();
                    ((ThreadPoolExecutor) this.backend.executor).execute(runnable);
                }
                return candidate;
            }
            // Another thread already waits. It is woken only when this scan found an earlier due
            // time than its wake time, and this call then returns null.
            if (this.coordinatorWaiting) {
                if (minDelay < this.coordinatorWakeUpAt - nanoTime) {
                    notify();
                }
                return null;
            }
            this.coordinatorWaiting = true;
            this.coordinatorWakeUpAt = nanoTime + minDelay;
            try {
                // Split the delay into milliseconds and remaining nanoseconds for wait()
                long waitMillis = minDelay / 1000000L;
                // Example: a minDelay of 2500000 ns waits 2 ms plus 500000 ns.
                long waitNanos = minDelay - 1000000 * waitMillis;
                if (waitMillis > 0 || minDelay > 0) {
                    wait(waitMillis, (int) waitNanos);
                }
            } catch (InterruptedException e) {
                // On interrupt, every executing and ready queue is cancelled, and ready queues
                // left empty are removed. The outer loop then rescans.
                int size = executing.size();
                for (int index = size - 1; -1 < index; index--) {
                    ((TaskQueue) executing.get(index)).cancelAll();
                }
                for (int index = ready.size() - 1; -1 < index; index--) {
                    TaskQueue queue = (TaskQueue) ready.get(index);
                    queue.cancelAll();
                    if (queue.tasks.isEmpty()) {
                        ready.remove(index);
                    }
                }
            } finally {
                // The waiting flag is cleared on every path, so the rescan can wait again.
                this.coordinatorWaiting = false;
            }
        }
    }

    /**
     * The ready list is adjusted only for queues with no active task, because finishTask handles
     * the others. A queue with tasks is added once, never twice, and an empty one is removed.
     * Afterwards a waiting thread is woken, or a worker is started when none is waiting.
     */
    public final void scheduleQueue(TaskQueue queue) {
        queue.getClass();
        byte[] emptyBytes = BufferUtil.emptyBytes;
        if (queue.activeTask == null) {
            boolean empty = queue.tasks.isEmpty();
            ArrayList ready = this.readyQueues;
            if (!empty) {
                ready.getClass();
                if (!ready.contains(queue)) {
                    ready.add(queue);
                }
            } else {
                ready.remove(queue);
            }
        }
        if (this.coordinatorWaiting) {
            notify();
        } else {
            IndexedRunnable runnable = this.runnable;
            runnable.getClass();
            ((ThreadPoolExecutor) this.backend.executor).execute(runnable);
        }
    }

    public final TaskQueue newQueue() {
        int id;
        synchronized (this) {
            // The increment runs under the lock so that two concurrent callers never get the same
            // id.
            id = this.nextQueueId++;
        }
        return new TaskQueue(this, TextConcat.concat(id, "Q"));
    }
}
