/*
 * Immutable value holding a key, a stable id, a column and row, column and row counts and an
 * order, plus cellCount derived from the two counts. Equality and hashing cover the seven
 * constructor values; cellCount follows from them and is not compared.
 */
package unnamed;

public final class LayoutMetrics {
    public final String key;
    public final int column;
    public final int row;
    public final int columns;
    public final int rows;
    public final int order;
    public final long stableId;
    /**
     * Product of columns and rows, e.g. 2 columns by 3 rows gives 6; very large counts overflow
     * int.
     */
    public final int cellCount;

    public LayoutMetrics(String key, long stableId, int column, int row, int columns, int rows, int order) {
        this.key = key;
        this.stableId = stableId;
        this.column = column;
        this.row = row;
        this.columns = columns;
        this.rows = rows;
        this.order = order;
        this.cellCount = columns * rows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutMetrics)) {
            return false;
        }
        LayoutMetrics layoutMetrics = (LayoutMetrics) other;
        if (!ObjectEquality.equal(this.key, layoutMetrics.key)) {
            return false;
        }
        if (this.stableId != layoutMetrics.stableId) {
            return false;
        }
        if (this.column != layoutMetrics.column) {
            return false;
        }
        if (this.row != layoutMetrics.row) {
            return false;
        }
        if (this.columns != layoutMetrics.columns) {
            return false;
        }
        if (this.rows != layoutMetrics.rows) {
            return false;
        }
        return this.order == layoutMetrics.order;
    }

    @Override
    public final int hashCode() {
        // A null key throws here, although equals routes the key through ObjectEquality.
        int keyHash = this.key.hashCode();
        int hash = ((keyHash * 31) + Long.hashCode(this.stableId)) * 31;
        // Folds the fields in equals order: each step multiplies the running value by 31 and adds
        // the next field's hash, so equal instances hash alike.
        return ((((((((hash + Integer.hashCode(this.column)) * 31) + Integer.hashCode(this.row)) * 31) + Integer.hashCode(this.columns)) * 31) + Integer.hashCode(this.rows)) * 31) + Integer.hashCode(this.order);
    }

    @Override
    public final String toString() {
        // The text is labelled ProjectedFillGapsItem rather than with this class's name.
        return "ProjectedFillGapsItem(key=" + this.key + ", stableId=" + this.stableId + ", column=" + this.column + ", row=" + this.row + ", columns=" + this.columns + ", rows=" + this.rows + ", order=" + this.order + ")";
    }
}
