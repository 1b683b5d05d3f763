/*
 * Immutable grid placement for a home-screen entry: its key and type, the starting column and row,
 * and how many columns and rows it spans. Equality compares all six fields. Hashing and the text
 * form are built with shared helpers from StringUtils, HashCombiner, CommonUtils and
 * StringBuilderUtils.
 */
package unnamed;

public final class HomeLayoutItem {
    public final String key;
    public final String type;
    public final int column;
    public final int row;
    public final int spanColumns;
    public final int spanRows;

    public HomeLayoutItem(String str, String str2, int i, int i2, int i3, int i4) {
        this.key = str;
        this.type = str2;
        this.column = i;
        this.row = i2;
        this.spanColumns = i3;
        this.spanRows = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeLayoutItem)) {
            return false;
        }
        HomeLayoutItem homeLayoutItem = (HomeLayoutItem) obj;
        // key is compared with Intrinsics.areEqual, which accepts nulls, while type uses equals
        // directly.
        return Intrinsics.areEqual(this.key, homeLayoutItem.key) && this.type.equals(homeLayoutItem.type) && this.column == homeLayoutItem.column && this.row == homeLayoutItem.row && this.spanColumns == homeLayoutItem.spanColumns && this.spanRows == homeLayoutItem.spanRows;
    }

    public final int hashCode() {
        // Folds in key and type first, then column, row and spanColumns, each step with multiplier
        // 31, and finally adds spanRows.
        return Integer.hashCode(this.spanRows) + StringUtils.combine(this.spanColumns, StringUtils.combine(this.row, StringUtils.combine(this.column, HashCombiner.combine(this.key.hashCode() * 31, 31, this.type), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sbBeginString = HashCombiner.beginString("HomeLayoutItem(key=", this.key, ", type=", this.type, ", column=");
        CommonUtils.appendIntsStrings(this.column, this.row, ", row=", ", spanColumns=", sbBeginString);
        return StringBuilderUtils.appendIntsStrings(this.spanColumns, this.spanRows, ", spanRows=", ")", sbBeginString);
    }
}
