/*
 * Immutable value bundling a tab id, a RomAssetIndex, a map of next entries and a set of changed
 * ROM ids. Equality and hash cover all four fields, and toString labels the value
 * EsDeTabCommitSnapshot.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CommitSnapshot {
    public final String tabId;
    public final RomAssetIndex index;
    public final LinkedHashMap nextEntries;
    public final LinkedHashSet changedRomIds;

    public CommitSnapshot(String str, RomAssetIndex romAssetIndex, LinkedHashMap linkedHashMap, LinkedHashSet linkedHashSet) {
        // Only tabId is null-checked. The index, map and set are stored by reference and must be
        // non-null, because equals and hashCode call them directly.
        str.getClass();
        this.tabId = str;
        this.index = romAssetIndex;
        this.nextEntries = linkedHashMap;
        this.changedRomIds = linkedHashSet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CommitSnapshot) {
            CommitSnapshot commitSnapshot = (CommitSnapshot) obj;
            if (ObjectEquality.areEqual(this.tabId, commitSnapshot.tabId) && this.index.equals(commitSnapshot.index) && this.nextEntries.equals(commitSnapshot.nextEntries) && this.changedRomIds.equals(commitSnapshot.changedRomIds)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // A 31-based fold in field order: ((tab * 31 + index) * 31 + entries) * 31 + ids. For
        // example, hashes 1, 2, 3 and 4 give ((31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return this.changedRomIds.hashCode() + ((this.nextEntries.hashCode() + ((this.index.hashCode() + (this.tabId.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        LinkedHashSet linkedHashSet = this.changedRomIds;
        LinkedHashMap linkedHashMap = this.nextEntries;
        RomAssetIndex romAssetIndex = this.index;
        // The linked map and set print in insertion order.
        return "EsDeTabCommitSnapshot(tabId=" + this.tabId + ", index=" + romAssetIndex + ", nextEntries=" + linkedHashMap + ", changedRomIds=" + linkedHashSet + ")";
    }
}
