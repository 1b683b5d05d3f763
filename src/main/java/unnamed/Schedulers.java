/*
 * Hands eligible work specs from the database to a list of schedulers. In one transaction it reads
 * content-URI and limit-bounded eligible specs, stamps both with the current time, merges them,
 * and reads all eligible specs. After the transaction ends, schedulers with limited slots receive
 * the merged bounded set and the others receive the full set. markLastScheduleTime is the shared
 * stamping step.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Schedulers {
    public static final String TAG = WorkLogger.tagWithPrefix("Schedulers");

    /**
     * Stamps every spec in the list with one reading of System.currentTimeMillis. The clock
     * argument is only null-checked, and only when the list is non-empty.
     */
    public static void markLastScheduleTime(WorkSpecQueries workSpecDao, TimeSource clock, ArrayList list) {
        if (list.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                workSpecDao.markScheduled(currentTimeMillis, ((WorkSpecEntry) it.next()).id);
            }
        }
    }

    public static void schedule(WorkSettings configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before touching the database.
        if (list != null) {
            if (list.size() != 0) {
                WorkSpecQueries workSpecDao = workDatabase.workSpecDao();
                // All reads and marks commit together. endTransaction in finally rolls them back
                // if a step throws before setTransactionSuccessful.
                workDatabase.beginTransaction();
                ArrayList eligibleWorkSpecs;
                ArrayList allEligibleWorkSpecs;
                try {
                    ArrayList contentUriWorkSpecs = workSpecDao.contentUriEligible();
                    markLastScheduleTime(workSpecDao, configuration.clock, contentUriWorkSpecs);
                    eligibleWorkSpecs = workSpecDao.eligibleForScheduling(configuration.maxSchedulerLimit);
                    markLastScheduleTime(workSpecDao, configuration.clock, eligibleWorkSpecs);
                    // Content-URI specs are appended after the limit-bounded ones, so limited-slot
                    // schedulers receive both.
                    eligibleWorkSpecs.addAll(contentUriWorkSpecs);
                    allEligibleWorkSpecs = workSpecDao.allEligible();
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Schedulers are called only when their array is non-empty; each gets the same
                // array instance.
                if (eligibleWorkSpecs.size() > 0) {
                    WorkSpecEntry[] workSpecArr = (WorkSpecEntry[]) eligibleWorkSpecs.toArray(new WorkSpecEntry[eligibleWorkSpecs.size()]);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        WorkScheduler scheduler = (WorkScheduler) it.next();
                        if (scheduler.hasLimitedSlots()) {
                            scheduler.schedule(workSpecArr);
                        }
                    }
                }
                // The full eligible set is read but not stamped here.
                if (allEligibleWorkSpecs.size() > 0) {
                    WorkSpecEntry[] workSpecArr2 = (WorkSpecEntry[]) allEligibleWorkSpecs.toArray(new WorkSpecEntry[allEligibleWorkSpecs.size()]);
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        WorkScheduler scheduler2 = (WorkScheduler) it2.next();
                        if (!scheduler2.hasLimitedSlots()) {
                            scheduler2.schedule(workSpecArr2);
                        }
                    }
                }
            }
        }
    }
}
