/*
 * Hands out job-scheduler ids from a counter stored under the key next_job_scheduler_id in the
 * WorkManager database, keeping each returned id within 0 through maxId.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final WorkDatabaseHolder databaseHolder;
    public final int maxId;

    public NextJobIdCallable(WorkDatabaseHolder workDatabaseHolder, int i) {
        this.databaseHolder = workDatabaseHolder;
        this.maxId = i;
    }

    @Override
    public final Object call() {
        WorkDatabaseHolder workDatabaseHolder = this.databaseHolder;
        WorkDatabase workDatabase = workDatabaseHolder.workDatabase;
        Long storedId = workDatabase.q().x("next_job_scheduler_id");
        // A missing entry counts as 0, and a stored long is narrowed to int.
        int i = storedId != null ? (int) storedId.longValue() : 0;
        // The next value wraps to 0 when the current one is Integer.MAX_VALUE.
        int i2 = i == Integer.MAX_VALUE ? 0 : i + 1;
        workDatabase.q().B(new Preference("next_job_scheduler_id", (long) i2));
        // Example with maxId 100: a stored value of 101 is reset to 1 and this call returns 0.
        if (i >= 0 && i <= this.maxId) {
            i2 = i;
        } else {
            // Out of range: restart the sequence and hand out 0
            workDatabase.q().B(new Preference("next_job_scheduler_id", 1L));
            i2 = 0;
        }
        return i2;
    }
}
