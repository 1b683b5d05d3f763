/*
 * Cancels every unfinished work item that has a given tag inside one database transaction, then
 * optionally reschedules pending work.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class WorkTagCanceller extends CancelWorkRunnable {

    public final WorkManagerImpl workSpec;
    public final String tag;
    public final boolean rescheduleOnDone;

    public WorkTagCanceller(WorkManagerImpl workSpec, String tag, boolean rescheduleOnDone) {
        super();
        this.workSpec = workSpec;
        this.tag = tag;
        this.rescheduleOnDone = rescheduleOnDone;
    }

    @Override
    public final void runInternal() {
        WorkManagerImpl workSpec = this.workSpec;
        WorkDatabase workDb = workSpec.workDatabase;

        // The transaction commits all cancellations together; if any cancel throws,
        // setTransactionSuccessful is skipped and endTransaction rolls them all back.
        workDb.beginTransaction();

        try {

            for (String workSpecId : (ArrayList<String>) workDb.workSpecDao().getUnfinishedWorkWithTag(this.tag)) {
                CancelWorkRunnable.cancel(workSpec, workSpecId);
            }

            workDb.setTransactionSuccessful();
        } finally {
            workDb.endTransaction();
        }
        // Rescheduling happens only after the transaction has ended, so the schedulers see the
        // committed cancellations.
        if (this.rescheduleOnDone) {
            Schedulers.schedulePendingWork(workSpec.configuration, workSpec.workDatabase, workSpec.schedulers);
        }
    }
}
