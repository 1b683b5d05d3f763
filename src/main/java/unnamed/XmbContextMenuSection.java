/*
 * Value holder for one context-menu section. It turns itself into a SectionItem only when it has
 * items, and its equality, hashing and string form cover all four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class XmbContextMenuSection {
    public final String itemId;
    public final String title;
    public final ConfigSpec2 icon;
    public final ArrayList items;

    public XmbContextMenuSection(String itemId, String title, ConfigSpec2 icon, ArrayList items) {
        this.itemId = itemId;
        this.title = title;
        this.icon = icon;
        this.items = items;
    }

    public final SectionItem buildSection() {
        // An empty list gives null, so callers must treat a section without items as absent.
        if (this.items.isEmpty()) {
            return null;
        }
        // Each call builds a new SectionItem from the list's current contents, passed through
        // CollectionsKt2.toList into an ItemsProvider.
        return new SectionItem(this.itemId, this.title, null, null, this.icon, null, false, true, new ItemsProvider(4, CollectionsKt2.toList(this.items)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XmbContextMenuSection)) {
            return false;
        }
        XmbContextMenuSection xmbContextMenuSection = (XmbContextMenuSection) obj;
        // items is compared with ArrayList.equals, which checks elements one by one in order.
        // itemId and icon must be non-null here or this line throws.
        if (this.itemId.equals(xmbContextMenuSection.itemId) && Intrinsics.areEqual(this.title, xmbContextMenuSection.title) && this.icon.equals(xmbContextMenuSection.icon) && this.items.equals(xmbContextMenuSection.items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds itemId, title, icon and items with multiplier 31, the same fields that equals
        // compares, so equal sections hash alike.
        return this.items.hashCode() + ((this.icon.hashCode() + DataClassSupport.hashString(this.itemId.hashCode() * 31, 31, this.title)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.itemId;
        String title = this.title;
        ConfigSpec2 configSpec2 = this.icon;
        ArrayList arrayList = this.items;
        StringBuilder builder = DataClassSupport.startToString("XmbContextMenuSection(itemId=", str, ", title=", title, ", icon=");
        builder.append(configSpec2);
        builder.append(", items=");
        builder.append(arrayList);
        builder.append(")");
        return builder.toString();
    }
}
