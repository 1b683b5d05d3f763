/*
 * Holds immutable column and row counts for a home grid item, defaulting to 1 by 1.
 */
package unnamed;

public final class GridSpan {
    public final int columns;
    public final int rows;

    public GridSpan(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public final int getColumns() {
        // Counts below 1, such as 0 or -2, read as 1, while the stored value is kept as given.
        if (this.columns < 1) {
            return 1;
        }
        return this.columns;
    }

    public final int getRows() {
        if (this.rows < 1) {
            return 1;
        }
        return this.rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridSpan)) {
            return false;
        }
        GridSpan other = (GridSpan) obj;
        // Compares the raw stored counts, so GridSpan(0, 2) differs from GridSpan(1, 2) even
        // though both report 1 column.
        return this.columns == other.columns && this.rows == other.rows;
    }

    @Override
    public final int hashCode() {
        // Example: 3 columns and 2 rows give 3 × 31 + 2 = 95.
        return (Integer.hashCode(this.columns) * 31) + Integer.hashCode(this.rows);
    }

    @Override
    public final String toString() {
        return "HomeLazyGridSpan(columns=" + this.columns + ", rows=" + this.rows + ")";
    }

    public GridSpan() {
        this(1, 1);
    }
}
