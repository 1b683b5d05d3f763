/*
 * Immutable value pairing an icon file with a lastChecked number, with equality and hashing over
 * both fields.
 */
package unnamed;

import java.io.File;

public final class PendingAppIconRecord {
    public final File iconFile;
    public final long lastChecked;

    public PendingAppIconRecord(long j, File file) {
        this.iconFile = file;
        this.lastChecked = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingAppIconRecord)) {
            return false;
        }
        PendingAppIconRecord pendingAppIconRecord = (PendingAppIconRecord) obj;
        // The file is compared through ObjectEquality and may be null, which hashCode treats as 0.
        return ObjectEquality.equal(this.iconFile, pendingAppIconRecord.iconFile) && this.lastChecked == pendingAppIconRecord.lastChecked;
    }

    public final int hashCode() {
        File file = this.iconFile;
        // Computes 31 * file hash + Long.hashCode(lastChecked), so records that are equal hash
        // alike.
        return Long.hashCode(this.lastChecked) + ((file == null ? 0 : file.hashCode()) * 31);
    }

    public final String toString() {
        return "PendingAppIconRecord(iconFile=" + this.iconFile + ", lastChecked=" + this.lastChecked + ")";
    }
}
