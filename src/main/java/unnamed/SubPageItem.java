/*
 * Describes a list item that opens a sub-page: label, optional description, icon, target page id
 * and title, summary callback, hub flag and navigation callback. equals, hashCode and toString
 * work over all nine fields, and the item id is also passed to BaseItem. The shorter constructor
 * takes a bit mask. Bit 4 drops the description, bit 0x40 replaces the summary with a
 * DefaultFormatter(25), and bit 0x80 makes hub false. A mask of 0 therefore keeps every argument
 * and sets hub to true.
 */
package unnamed;

public final class SubPageItem extends BaseItem {

    public final String itemId;
    public final String label;
    public final String description;
    public final ItemIcon icon;
    public final String pageId;
    public final String pageTitle;
    public final ActionCallback summary;
    public final boolean hub;
    public final ActionCallback onNavigate;

    /** Fills in the description, summary and hub values flagged in {@code defaults}. */
    public SubPageItem(String itemId, String label, String description, ItemIcon icon, String pageId, String pageTitle, ActionCallback summary, ActionCallback onNavigate, int defaults) { this(itemId, label, (defaults & 4) != 0 ? null : description, icon, pageId, pageTitle, (defaults & 0x40) != 0 ? new DefaultFormatter(25) : summary, (defaults & 0x80) == 0, onNavigate); }

    public SubPageItem(String itemId, String label, String description, ItemIcon icon, String pageId, String pageTitle, ActionCallback summary, boolean hub, ActionCallback onNavigate) {
        super(itemId);
        this.itemId = itemId;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.summary = summary;
        this.hub = hub;
        this.onNavigate = onNavigate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubPageItem)) {
            return false;
        }
        SubPageItem other = (SubPageItem) o;
        if (!ObjectEquality.areEqual(itemId, other.itemId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(label, other.label)) {
            return false;
        }
        if (!ObjectEquality.areEqual(description, other.description)) {
            return false;
        }
        if (!ObjectEquality.areEqual(icon, other.icon)) {
            return false;
        }
        if (!ObjectEquality.areEqual(pageId, other.pageId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(pageTitle, other.pageTitle)) {
            return false;
        }
        if (!ObjectEquality.areEqual(summary, other.summary)) {
            return false;
        }
        // hub is a primitive and is compared with !=, while the other eight fields go through
        // ObjectEquality.areEqual.
        if (hub != other.hub) {
            return false;
        }
        if (!ObjectEquality.areEqual(onNavigate, other.onNavigate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step.
        // description is null-checked and adds 0 when absent. itemId, icon and onNavigate are
        // called directly, so they must not be null here.
        int result = DataClassSupport.addStringHash(itemId.hashCode() * 31, 31, label);
        String description = this.description;
        int withDescription = (result + (description == null ? 0 : description.hashCode())) * 31;
        int withTitle = DataClassSupport.addStringHash(DataClassSupport.addStringHash((icon.hashCode() + withDescription) * 31, 31, pageId), 31, pageTitle);
        int withHub = DataClassSupport.addBooleanHash(ObjectHashing.addHash(summary, withTitle, 31), 31, hub);
        return onNavigate.hashCode() + withHub;
    }

    @Override
    public final String toString() {
        // The text begins with SubPage( rather than the class name and ends with a closing
        // parenthesis after onNavigate.
        StringBuilder builder = DataClassSupport.startToString("SubPage(itemId=", itemId, ", label=", label, ", description=");
        builder.append(description);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", pageId=");
        DataClassSupport.appendFields(builder, pageId, ", pageTitle=", pageTitle, ", summary=");
        return ToStringSupport.appendAndClose(builder.append(summary).append(", hub=").append(hub).append(", onNavigate="), onNavigate, ")");
    }

}
