/*
 * Immutable value pairing the set of removed tab ids with the set of index-relevant tab ids,
 * compared by set contents.
 */
package unnamed;

import java.util.Set;

public final class RomTabConfigChange {
    public final Set indexRelevantTabIds;
    public final Set removedTabIds;

    /**
     * Parameter order is removed ids first, then index-relevant ids.
     */
    public RomTabConfigChange(Set set, Set set2) {
        this.removedTabIds = set;
        this.indexRelevantTabIds = set2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RomTabConfigChange)) {
            return false;
        }
        RomTabConfigChange romTabConfigChange = (RomTabConfigChange) obj;
        // Both sets must be non-null; Set.equals compares membership, not iteration order.
        return this.removedTabIds.equals(romTabConfigChange.removedTabIds) && this.indexRelevantTabIds.equals(romTabConfigChange.indexRelevantTabIds);
    }

    public final int hashCode() {
        return this.indexRelevantTabIds.hashCode() + (this.removedTabIds.hashCode() * 31);
    }

    public final String toString() {
        return "RomTabConfigChange(removedTabIds=" + this.removedTabIds + ", indexRelevantTabIds=" + this.indexRelevantTabIds + ")";
    }
}
