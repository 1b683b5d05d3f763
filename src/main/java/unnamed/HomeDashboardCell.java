/*
 * Immutable grid position of a dashboard cell, compared and hashed by column and row.
 */
package unnamed;

public final class HomeDashboardCell {

    public final int column;

    public final int row;

    public HomeDashboardCell(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeDashboardCell)) {
            return false;
        }
        HomeDashboardCell homeDashboardCell = (HomeDashboardCell) obj;
        return this.column == homeDashboardCell.column && this.row == homeDashboardCell.row;
    }

    @Override
    public final int hashCode() {
        // Column times 31 plus row, since Integer.hashCode returns the value itself: column 1, row
        // 2 gives 33, while column 2, row 1 gives 63.
        return Integer.hashCode(this.row) + (Integer.hashCode(this.column) * 31);
    }

    @Override
    public final String toString() {
        return DataClassHelper.formatInts("HomeDashboardCell(column=", this.column, ", row=", this.row, ")");
    }
}
