/*
 * Titled, optionally iconned group of items whose key is "group_" followed by its id, for example
 * "group_audio" for id "audio". Items are not stored: each getItems call asks the provider again,
 * so results may differ between calls. Equality, hashing and toString cover the id, title, icon,
 * provider and expanded default.
 */
package unnamed;

import java.util.List;

public final class ExpandableGroup extends KeyedItem {
    public final String groupId;
    public final ConfigSpec2 icon;
    public final ItemProvider itemProvider;
    public final boolean defaultExpanded;
    public final String title;

    public ExpandableGroup(String id, String title, ConfigSpec2 icon, ItemProvider itemProvider, boolean defaultExpanded) {
        super("group_".concat(id));
        // Rejects a null title with NullPointerException after the superclass is built; a null id
        // already fails in concat.
        title.getClass();
        this.groupId = id;
        this.title = title;
        this.icon = icon;
        this.itemProvider = itemProvider;
        this.defaultExpanded = defaultExpanded;
    }

    public final ConfigSpec2 getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List getItems() {
        // Casts the provider's result to List, so any other type throws ClassCastException.
        return (List) this.itemProvider.get();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ExpandableGroup) {
                ExpandableGroup expandableGroup = (ExpandableGroup) other;
                if (Intrinsics.areEqual(this.groupId, expandableGroup.groupId) && Intrinsics.areEqual(this.title, expandableGroup.title) && Intrinsics.areEqual(this.icon, expandableGroup.icon) && Intrinsics.areEqual(this.itemProvider, expandableGroup.itemProvider) && this.defaultExpanded == expandableGroup.defaultExpanded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCombiner.mixString(this.groupId.hashCode() * 31, 31, this.title);
        ConfigSpec2 configSpec2 = this.icon;
        // A null icon contributes 0, matching the null-tolerant comparison in equals.
        return Boolean.hashCode(this.defaultExpanded) + ((this.itemProvider.hashCode() + ((hash + (configSpec2 == null ? 0 : configSpec2.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashCombiner.builderOf("Group(groupId=", this.groupId, ", title=", this.title, ", icon=");
        builder.append(this.icon);
        builder.append(", itemProvider=");
        builder.append(this.itemProvider);
        builder.append(", defaultExpanded=");
        return StringFormat.appendBoolean(builder, this.defaultExpanded, ")");
    }
}
