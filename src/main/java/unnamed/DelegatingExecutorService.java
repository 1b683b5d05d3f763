/*
 * Adapts another ExecutorService. Submissions pass through AbstractExecutorService, which wraps
 * each task with newTaskFor into a FutureTaskAdapter and hands it to execute, which forwards to
 * the delegate. Shutdown, the termination queries and shutdownNow forward unchanged, and close
 * blocks until the delegate terminates.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService
        implements AutoCloseable, ExecutorService {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorService) {
        // getClass throws NullPointerException for a null executor, so delegate is never null.
        executorService.getClass();
        this.delegate = executorService;
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new FutureTaskAdapter(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Callable callable) {
        // The superclass wraps the callable via newTaskFor before executing it; the result is
        // narrowed to TaskFuture.
        return (TaskFuture) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable) {
        return (TaskFuture) super.submit(runnable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable, Object result) {
        return (TaskFuture) super.submit(runnable, result);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object result) {
        // A runnable becomes a callable that yields result after running, so both overloads share
        // one adapter type.
        return new FutureTaskAdapter(Executors.callable(runnable, result));
    }

    public final TaskFuture submitTask(TaskCallable task) {
        // Routes through the superclass submit, so the task is wrapped by newTaskFor like any
        // other submission.
        return (TaskFuture) super.submit(task);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final String toString() {
        // Appends the delegate's string in brackets after the default object text.
        return super.toString() + "[" + this.delegate + "]";
    }

    // Waits for termination; the first interrupt forces shutdownNow and is restored on exit.
    @Override // java.lang.AutoCloseable
    public final void close() {
        // The common pool is left running: close neither shuts it down nor waits for it.
        if (this.delegate != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                while (!isTerminated) {
                    try {
                        // Waits in one-day slices, and the loop ends only once termination is
                        // reported.
                        isTerminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt calls shutdownNow; later ones just resume
                        // waiting.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
