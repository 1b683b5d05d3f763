/*
 * Immutable value pair of scanned entries and a discovered-file count, with equality, hashing and
 * text built from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class DirectoryScanSnapshot {
    public final ArrayList entries;
    public final int discoveredFileCount;

    public DirectoryScanSnapshot(int discoveredFileCount, ArrayList entries) {
        this.entries = entries;
        this.discoveredFileCount = discoveredFileCount;
    }

    /**
     * Equal only to another DirectoryScanSnapshot whose entries list is equal and whose count
     * matches.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectoryScanSnapshot)) {
            return false;
        }
        DirectoryScanSnapshot directoryScanSnapshot = (DirectoryScanSnapshot) obj;
        return this.entries.equals(directoryScanSnapshot.entries)
                && this.discoveredFileCount == directoryScanSnapshot.discoveredFileCount;
    }

    public final int hashCode() {
        // The entries hash times 31 plus the count; for example an entries hash of 2 and a count
        // of 5 give 67.
        return Integer.hashCode(this.discoveredFileCount) + (this.entries.hashCode() * 31);
    }

    public final String toString() {
        return "DirectoryScanSnapshot(entries=" + this.entries + ", discoveredFileCount=" + this.discoveredFileCount + ")";
    }
}
