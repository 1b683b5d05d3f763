/*
 * Runs submitted tasks one at a time on a delegate Executor. execute wraps each task, queues the
 * wrapper and starts it only when none is active. scheduleNext takes the next wrapper, records it
 * as active and hands it to the delegate. Mode 0 wraps with DispatchTask and other modes with
 * DispatchRunnable, each built with this executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final int mode;
    public Runnable active;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final Object lock = new Object();

    /**
     * Only mode 1 null-checks the delegate; other modes store it as given.
     */
    public SerialExecutor(Executor executor, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                executor.getClass();
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                return;
            default:
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                return;
        }
    }

    public final void scheduleNext() {
        switch (this.mode) {
            // Non-zero modes take the lock here as well. synchronized is reentrant, so the call
            // from execute, which already holds the lock, does not deadlock.
            default:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
            case 0:
                Runnable runnable2 = (Runnable) this.tasks.poll();
                this.active = runnable2;
                if (runnable2 != null) {
                    this.delegate.execute(runnable2);
                    return;
                }
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            default:
                runnable.getClass();
                synchronized (this.lock) {
                    this.tasks.offer(new DispatchRunnable(26, runnable, this));
                    // Example: execute(a) on an idle executor queues and starts a's wrapper, while
                    // execute(b) during that run only queues b's wrapper.
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new DispatchTask(8, this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }
}
