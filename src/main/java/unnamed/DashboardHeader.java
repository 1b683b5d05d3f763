/*
 * Immutable dashboard header row whose itemId also serves as the key given to KeyedItem. Two
 * headers are equal when itemId, title, subtitle and icon all match under ye4.p. hashCode mixes
 * the same four fields, so equal headers hash alike.
 */
package unnamed;

public final class DashboardHeader extends KeyedItem {

    public final String itemId;

    public final String title;

    public final String subtitle;

    public final ConfigSpec2 icon;

    public DashboardHeader(
            ConfigSpec2 icon,
            String itemId,
            String title,
            String subtitle
    ) {
        // The id goes to the base class as its key and is also kept here for equality and
        // printing.
        super(itemId);
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final ConfigSpec2 getIcon() {
        return this.icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardHeader)) {
            return false;
        }

        DashboardHeader that = (DashboardHeader) other;
        if (!ye4.p(this.itemId, that.itemId)) {
            return false;
        } else if (!ye4.p(this.title, that.title)) {
            return false;
        } else if (!ye4.p(this.subtitle, that.subtitle)) {
            return false;
        } else {
            return ye4.p(this.icon, that.icon);
        }
    }

    @Override
    public final int hashCode() {
        // itemId is dereferenced directly, so it must be non-null. subtitle and icon may be null,
        // and each then contributes 0.
        int result = HashCombiner.mixString(this.itemId.hashCode() * 31, 31, this.title);
        String subtitle = this.subtitle;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        ConfigSpec2 icon = this.icon;
        return result + (icon != null ? icon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed label reads "Header(" rather than the class name.
        StringBuilder sb = HashCombiner.startBuilder("Header(itemId=", this.itemId, ", title=", this.title, ", subtitle=");
        sb.append(this.subtitle);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(")");
        return sb.toString();
    }
}
