/*
 * Immutable value for one cell, holding its index, a stable id, and its column and row. Two cells
 * are equal only when all four fields match, and hashCode and toString cover the same four fields.
 */
package unnamed;

public final class CollectionRomCell {
    public final int index;
    public final long stableId;

    public final int column;
    public final int row;

    public CollectionRomCell(int i, int i2, int i3, long j) {
        this.index = i;
        this.stableId = j;
        this.column = i2;
        this.row = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionRomCell)) {
            return false;
        }
        CollectionRomCell collectionRomCell = (CollectionRomCell) obj;
        return this.index == collectionRomCell.index && this.stableId == collectionRomCell.stableId && this.column == collectionRomCell.column && this.row == collectionRomCell.row;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order index, stableId, column, row, multiplying by 31 between
        // steps, as in the usual data-class hash scheme.
        return Integer.hashCode(this.row) + HashCombiner.combineInt(this.column, DataClassFormat.combineLong(this.stableId, Integer.hashCode(this.index) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CollectionRomCell(index=");
        sb.append(this.index);
        sb.append(", stableId=");
        sb.append(this.stableId);
        DataClassFormat.appendIntsWithLabels(this.column, this.row, ", column=", ", row=", sb);
        sb.append(")");
        return sb.toString();
    }
}
