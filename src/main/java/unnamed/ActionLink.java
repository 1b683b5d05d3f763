/*
 * Immutable link item holding an id, label, description, icon and action callback. Equality,
 * hashing and text form are all built from these five fields, and the id is also handed to
 * BaseItem.
 */
package unnamed;

public final class ActionLink extends BaseItem {
    public final String itemId;
    public final String label;
    public final String description;
    public final ConfigSpec2 icon;
    public final ur2 onAction;

    public ActionLink(
            String itemId,
            String label,
            String description,
            ConfigSpec2 icon,
            ur2 onAction) {
        super(itemId);
        this.itemId = itemId;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.onAction = onAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionLink)) {
            return false;
        }
        ActionLink other = (ActionLink) obj;
        // Each field of this object is dereferenced, so a null field here throws
        // NullPointerException rather than comparing unequal.
        return this.itemId.equals(other.itemId)
                && this.label.equals(other.label)
                && this.description.equals(other.description)
                && this.icon.equals(other.icon)
                && this.onAction.equals(other.onAction);
    }

    
    public final
    int hashCode() {
        // Feeds itemId, label and description through HashCombiner with multiplier 31, then adds
        // icon times 31 and finally onAction. These are the same fields equals compares, so equal
        // links hash alike.
        return this.onAction.hashCode()
                + ((this.icon.hashCode()
                + HashCombiner.combine(
                HashCombiner.combine(this.itemId.hashCode() * 31, 31, this.label),
                31,
                this.description))
                * 31);
    }

    
    public final
    String toString() {
        // The text starts with "Link(" rather than the class name, for example Link(itemId=a,
        // label=b, ...).
        StringBuilder sb = new StringBuilder("Link(itemId=");
        sb.append(this.itemId);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", onAction=");
        sb.append(this.onAction);
        sb.append(")");
        return sb.toString();
    }
}
