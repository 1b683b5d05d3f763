/*
 * Immutable holder for one context menu section ready for display: an optional title, lifted
 * items, a standalone item and integrated action groups, any of which may be null. Equality,
 * hashing and the string form cover all four fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A display-ready group of context menu items.
 */
public final class ContextMenuDisplayGroup {
    public final String title;
    public final List liftedItems;
    public final KeyedItem standaloneItem;
    public final List integratedActionGroups;

    public ContextMenuDisplayGroup(
            String title,
            List liftedItems,
            KeyedItem standaloneItem,
            ArrayList integratedActionGroups,
            int mask
    ) {
        // Each set mask bit discards its argument: 1 drops the title, 2 the liftedItems, 4 the
        // standaloneItem and 8 the integratedActionGroups. For example, mask 5 keeps only the two
        // lists.
        if((mask & 1) != 0) title = null;
        if((mask & 2) != 0) liftedItems = null;
        if((mask & 4) != 0) standaloneItem = null;
        if((mask & 8) != 0) integratedActionGroups = null;
        this.title = title;
        this.liftedItems = liftedItems;
        this.standaloneItem = standaloneItem;
        this.integratedActionGroups = integratedActionGroups;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContextMenuDisplayGroup)) return false;
            ContextMenuDisplayGroup o = (ContextMenuDisplayGroup) other;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        if (!Intrinsics.areEqual(this.liftedItems, o.liftedItems)) return false;
        if (!Intrinsics.areEqual(this.standaloneItem, o.standaloneItem)) return false;
        if (!Intrinsics.areEqual(this.integratedActionGroups, o.integratedActionGroups)) return false;
        return true;
    }

    public final int hashCode() {
        int hash;
        String sectionHeader = this.title;
        // A null field hashes as 0. The result is ((title * 31 + lifted) * 31 + standalone) * 31 +
        // groups, over the four field hashes.
        hash = (sectionHeader == null ? 0 : sectionHeader.hashCode()) * 31;
        List liftedActionItems = this.liftedItems;
        hash = (hash + (liftedActionItems == null ? 0 : liftedActionItems.hashCode())) * 31;
        KeyedItem data = this.standaloneItem;
        hash = (hash + (data == null ? 0 : data.hashCode())) * 31;
        List integrationGroups = this.integratedActionGroups;
        return hash + (integrationGroups != null ? integrationGroups.hashCode() : 0);
    }

    public final String toString() {
        return "ContextMenuDisplayGroup(title=" + this.title + ", liftedItems=" + this.liftedItems
                + ", standaloneItem=" + this.standaloneItem
                + ", integratedActionGroups=" + this.integratedActionGroups + ")";
    }
}
