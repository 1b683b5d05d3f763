/*
 * Value describing one searchable settings item: its identity, display text, section, containing
 * and parent pages, icon, sort order, search text and metadata. Equality, hashing and toString all
 * cover the same twelve fields, so two entries built from equal data can stand in for each other
 * as keys in maps and sets.
 */
package unnamed;

public final class SettingsSearchEntry {
    public final String itemId;
    public final String label;
    public final String description;
    public final int sectionIndex;
    public final String sectionLabel;
    public final String containerPageId;
    public final String containerPageTitle;
    public final String containerParentPageId;
    public final ConfigSpec2 icon;
    public final int order;
    public final String searchText;
    public final SettingsSearchMetadata metadata;

    public SettingsSearchEntry(String itemId, String label, String description, int sectionIndex, String sectionLabel,
                               String containerPageId, String containerPageTitle, String containerParentPageId,
                               ConfigSpec2 icon, int order, String searchText, SettingsSearchMetadata metadata) {
        // Only itemId and searchText are checked here; getClass throws NullPointerException on
        // null, and the other references are stored as given.
        itemId.getClass();
        searchText.getClass();
        this.itemId = itemId;
        this.label = label;
        this.description = description;
        this.sectionIndex = sectionIndex;
        this.sectionLabel = sectionLabel;
        this.containerPageId = containerPageId;
        this.containerPageTitle = containerPageTitle;
        this.containerParentPageId = containerParentPageId;
        this.icon = icon;
        this.order = order;
        this.searchText = searchText;
        this.metadata = metadata;
    }

    /**
     * Only five fields have getters; the rest are read through the public final fields.
     */
    public final String getContainerPageTitle() {
        return containerPageTitle;
    }

    public final String getDescription() {
        return description;
    }

    public final ConfigSpec2 getIcon() {
        return icon;
    }

    public final String getItemId() {
        return itemId;
    }

    public final int getOrder() {
        return order;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsSearchEntry)) {
            return false;
        }
        SettingsSearchEntry that = (SettingsSearchEntry) other;
        if (!ye4.p(itemId, that.itemId)) {
            return false;
        }
        // label and sectionLabel are dereferenced directly rather than through ye4.p, so the
        // receiving entry must carry non-null values for them.
        if (!label.equals(that.label)) {
            return false;
        }
        if (!ye4.p(description, that.description)) {
            return false;
        }
        if (sectionIndex != that.sectionIndex) {
            return false;
        }
        if (!sectionLabel.equals(that.sectionLabel)) {
            return false;
        }
        if (!ye4.p(containerPageId, that.containerPageId)) {
            return false;
        }
        if (!ye4.p(containerPageTitle, that.containerPageTitle)) {
            return false;
        }
        if (!ye4.p(containerParentPageId, that.containerParentPageId)) {
            return false;
        }
        if (!ye4.p(icon, that.icon)) {
            return false;
        }
        if (order != that.order) {
            return false;
        }
        if (!ye4.p(searchText, that.searchText)) {
            return false;
        }
        return ye4.p(metadata, that.metadata);
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier pattern over the fields in declaration order, and
        // null fields add 0; a null description, for example, adds nothing before the multiply by
        // 31.
        int hash = HashCombiner.mixHash(itemId.hashCode() * 31, 31, label);
        String d = description;
        int h = (hash + (d == null ? 0 : d.hashCode())) * 31;
        int h2 = HashCombiner.mixHash(StringUtils.mixInt(sectionIndex, h, 31), 31, sectionLabel);
        String cpi = containerPageId;
        int h3 = (h2 + (cpi == null ? 0 : cpi.hashCode())) * 31;
        String cpt = containerPageTitle;
        int h4 = (h3 + (cpt == null ? 0 : cpt.hashCode())) * 31;
        String cpp = containerParentPageId;
        int h5 = (h4 + (cpp == null ? 0 : cpp.hashCode())) * 31;
        ConfigSpec2 i = icon;
        int h6 = (h5 + (i == null ? 0 : i.hashCode())) * 31;
        // metadata is added after the last multiply, so it shifts the hash by exactly its own
        // hashCode, or by 0 when null.
        int result = HashCombiner.mixHash(StringUtils.mixInt(order, h6, 31), 31, searchText);
        return result + (metadata == null ? 0 : metadata.hashCode());
    }

    @Override
    public final String toString() {
        // The label strings handed to the helpers follow the field declaration order, so the
        // output reads SettingsSearchEntry(itemId=..., label=..., description=...,
        // sectionIndex=...) through to metadata.
        StringBuilder sb = HashCombiner.startBuilder("SettingsSearchEntry(itemId=", itemId, ", label=", label, ", description=");
        TextJoin.appendStringInt(sectionIndex, description, ", sectionIndex=", ", sectionLabel=", sb);
        HashCombiner.appendFields(sb, sectionLabel, ", containerPageId=", containerPageId, ", containerPageTitle=");
        HashCombiner.appendFields(sb, containerPageTitle, ", containerParentPageId=", containerParentPageId, ", icon=");
        return sb.append(icon).append(", order=").append(order).append(", searchText=").append(searchText)
                .append(", metadata=").append(metadata).append(")").toString();
    }
}
