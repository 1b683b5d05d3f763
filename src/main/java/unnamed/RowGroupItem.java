/*
 * Row group item whose base id is "rowgroup_" plus rowGroupId, with equality, hashing and toString
 * over rowGroupId, title and items only.
 */
package unnamed;

public final class RowGroupItem extends BaseItem {
    public final Action items;
    public final String rowGroupId;
    public final String title;

    public RowGroupItem(String rowGroupId, String title, Action items) {
        // Example: rowGroupId "recent" gives id "rowgroup_recent"; a null rowGroupId makes concat
        // throw NullPointerException.
        super("rowgroup_".concat(rowGroupId));
        this.rowGroupId = rowGroupId;
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowGroupItem)) {
            return false;
        }
        RowGroupItem rowGroupItem = (RowGroupItem) other;
        if (!Checks.areEqual(this.rowGroupId, rowGroupItem.rowGroupId) || !Checks.areEqual(this.title, rowGroupItem.title) || !Checks.areEqual(this.items, rowGroupItem.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // title may be null and hashes as 0, while rowGroupId and items are dereferenced and must
        // be non-null.
        return (((this.rowGroupId.hashCode() * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "RowGroup(rowGroupId=" + this.rowGroupId + ", title=" + this.title + ", items=" + this.items + ")";
    }
}
