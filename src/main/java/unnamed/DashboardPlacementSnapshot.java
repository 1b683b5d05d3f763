/*
 * Value object that bundles a viewport, an orientation and a column count. It provides field-wise
 * equality, a matching hash and a readable string.
 */
package unnamed;

public final class DashboardPlacementSnapshot {

    public final ColorScheme2 viewport;
    public final Orientation2 orientation;
    public final int horizontalPageColumns;

    public DashboardPlacementSnapshot(
            int horizontalPageColumns,
            ColorScheme2 viewport,
            Orientation2 orientation
    ) {
        this.viewport = viewport;
        this.orientation = orientation;
        this.horizontalPageColumns = horizontalPageColumns;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardPlacementSnapshot)) {
            return false;
        }

        DashboardPlacementSnapshot that = (DashboardPlacementSnapshot) other;
        if (!ye4.p(this.viewport, that.viewport)) {
            return false;
        } else if (this.orientation != that.orientation) {
            return false;
        } else {
            return this.horizontalPageColumns == that.horizontalPageColumns;
        }
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences viewport and orientation, so both must be non-null before a
        // snapshot is hashed or put in a hash set.
        int result = this.viewport.hashCode() * 31;
        result = (this.orientation.hashCode() + result) * 31;
        return Integer.hashCode(this.horizontalPageColumns) + result;
    }

    @Override
    public final String toString() {
        // The printed label is HomeDashboardPlacementFootprintSnapshot, not the class name, which
        // matters when searching logs.
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("HomeDashboardPlacementFootprintSnapshot(viewport=").append(this.viewport).append(", orientation=").append(this.orientation).append(", horizontalPageColumns="), this.horizontalPageColumns, ")");
    }
}
