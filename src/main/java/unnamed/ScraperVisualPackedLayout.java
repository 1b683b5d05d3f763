/*
 * Immutable value holding a column count with row and item lists, compared by value.
 */
package unnamed;

import java.util.List;

public final class ScraperVisualPackedLayout {
    public final int columns;
    public final List rows;
    public final List items;

    public ScraperVisualPackedLayout(int columns, List rows, List items) {
        this.columns = columns;
        this.rows = rows;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScraperVisualPackedLayout)) {
            return false;
        }
        ScraperVisualPackedLayout that = (ScraperVisualPackedLayout) other;
        // Delegates to List.equals for rows and items, so element order matters and both lists
        // must be non-null.
        return this.columns == that.columns && this.rows.equals(that.rows) && this.items.equals(that.items);
    }

    @Override
    public final int hashCode() {
        // Folds columns, rows and items with multiplier 31 in the same order equals checks them.
        return (((Integer.hashCode(this.columns) * 31) + this.rows.hashCode()) * 31) + this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ScraperVisualPackedLayout(columns=" + this.columns + ", rows=" + this.rows + ", items=" + this.items + ')';
    }
}
