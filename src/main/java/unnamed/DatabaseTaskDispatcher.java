/*
 * Hands finished work on to an executor. When a work record reports completion, it builds an
 * ExecutionTask from the stored schedulers, processor and database, then runs it on the executor
 * so the follow-up work runs off the calling thread.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseTaskDispatcher implements WorkExecutionListener {
    public final Executor executor;
    public final WorkDatabase mWorkDatabase;
    public final WorkProcessor mWorkProcessor;
    public final List mWorkSchedulers;

    public DatabaseTaskDispatcher(Executor executor, List list, WorkProcessor processor, WorkDatabase workDatabase) {
        this.executor = executor;
        this.mWorkSchedulers = list;
        this.mWorkProcessor = processor;
        this.mWorkDatabase = workDatabase;
    }

    @Override // unnamed.WorkExecutionListener
    public final void onExecuted(WorkRecord workRecord, boolean flag) {
        // The completion flag is not passed on, and the task always gets kind 1.
        this.executor.execute(new ExecutionTask(this.mWorkSchedulers, workRecord, this.mWorkProcessor, this.mWorkDatabase, 1));
    }
}
