/*
 * Value object for one titled section of browser items: a stable id, a title, the item list and
 * grid settings. Equality and hashing cover all four fields, so two sections sharing an id but
 * holding different items are unequal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BrowserSection {
    public final ArrayList items;
    public final GridSettings gridSettings;
    public final String title;
    public final long stableId;

    /**
     * Bit 16 of i marks gridSettings as omitted: when that bit is set, the argument passed is
     * ignored and GridSettings(31) is used; no other bit of i is read.
     */
    public BrowserSection(long j, String str, ArrayList arrayList, GridSettings gridSettings, int i) {
        if ((i & 16) != 0) {
            gridSettings = new GridSettings(31);
        }
        this.stableId = j;
        this.title = str;
        // The list is stored by reference, so later changes by the caller show through getItems
        // and alter equals and hashCode.
        this.items = arrayList;
        this.gridSettings = gridSettings;
    }

    public final GridSettings getGridSettings() {
        return this.gridSettings;
    }

    public final List getItems() {
        return this.items;
    }

    public final long getStableId() {
        return this.stableId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BrowserSection)) {
                return false;
            }
            BrowserSection browserSection = (BrowserSection) obj;
            if (this.stableId == browserSection.stableId) {
                return Intrinsics.areEqual(this.title, browserSection.title) && Intrinsics.areEqual(this.items, browserSection.items) && Intrinsics.areEqual(this.gridSettings, browserSection.gridSettings);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes stableId, title, items and gridSettings, the same fields equals compares, so equal
        // sections hash alike.
        return this.gridSettings.hashCode() + StringFormat.combineHash(this.items, HashCombiner.hashWith(Long.hashCode(this.stableId) * 31, 31, this.title), 961);
    }

    @Override
    public final String toString() {
        // parentStableId is printed as the fixed text null; no field backs it.
        return StringFormat.buildWithLong(this.stableId, "BrowserSection(stableId=", ", title=", this.title).append(", items=").append(this.items)
                .append(", parentStableId=null, gridSettings=").append(this.gridSettings).append(")").toString();
    }
}
