/*
 * Immutable value holding a grid's column count, row count and a float size, with value-based
 * equality, hashing and a readable string form.
 */
package unnamed;

public final class BadgeGridMetrics {
    public final int columns;

    public final int rows;

    public final float size;

    public BadgeGridMetrics(float size, int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        this.size = size;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BadgeGridMetrics)) return false;
        
        BadgeGridMetrics other = (BadgeGridMetrics) object;

        if (this.columns != other.columns) return false;
        if (this.rows != other.rows) return false;
        // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, so equality here
        // matches the bit-based Float.hashCode used below.
        if (Float.compare(this.size, other.size) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds columns, rows, then size with multiplier 31: columns 3 and rows 2 give 95 before
        // the size term is added.
        int result = Integer.hashCode(this.columns);

        result = result * 31 + rows;

        return result * 31 + Float.hashCode(size);
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonUtils.buildStringWithInt("BadgeGridMetrics(columns=", this.columns, ", rows=", this.rows, ", size=");
        return ComposeUtil.appendFloat(builder, this.size, ")");
    }
}
