/*
 * Wraps one androidx.work WorkDatabase; the variant argument affects only the null check and is
 * not stored.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase, int variant) {
        // Only variant 1 accepts a null database.
        if (variant != 1 && workDatabase == null) {
            throw new NullPointerException();
        }
        this.workDatabase = workDatabase;
    }
}
