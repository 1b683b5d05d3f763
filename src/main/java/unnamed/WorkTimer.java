/*
 * Tracks per-id timers in two maps guarded by one lock and keeps the DialogOwner it was given.
 * stopTimer removes an id's timeout entry. Only when one existed does it log the stop and drop the
 * id's task entry as well.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG = WorkLogger.tag("WorkTimer");
    public final HashMap timeouts = new HashMap();
    public final HashMap tasks = new HashMap();
    public final Object lock = new Object();
    public final DialogOwner scheduler;

    public WorkTimer(DialogOwner scheduler) {
        this.scheduler = scheduler;
    }

    public final void stopTimer(TimerId id) {
        Object lock = this.lock;
        // An id with no timeout entry leaves tasks untouched and logs nothing.
        synchronized (lock) {
            TimeoutTask task = (TimeoutTask) this.timeouts.remove(id);
            if (task != null) {
                WorkLogger.get().debug(WorkTimer.TAG, "Stopping timer for " + id);
                this.tasks.remove(id);
            }
        }
    }
}
