/*
 * Mutable layout data for a row or column child: a weight, a fill flag and an optional cross-axis
 * alignment, with value equality and hashing over those three.
 */
package unnamed;

public final class RowColumnParentData {
    public boolean fill;
    public ValueUtils crossAxisAlignment;

    public float weight;

    public RowColumnParentData() {
        this.weight = 0.0f;
        this.fill = true;
        this.crossAxisAlignment = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RowColumnParentData)) return false;
        RowColumnParentData other = (RowColumnParentData) obj;
        // Unlike ==, Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        if (Float.compare(this.weight, other.weight) != 0) return false;
        if (this.fill != other.fill) return false;
        if (!Intrinsics.areEqual(this.crossAxisAlignment, other.crossAxisAlignment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.weight);
        result = 31 * result + Boolean.hashCode(this.fill);
        result = 31 * result + (this.crossAxisAlignment == null ? 0 : this.crossAxisAlignment.hashCode());
        // This last term stands for the flow layout data, which toString always prints as null.
        result = 31 * result + 0;
        return result;
    }

    public String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=" + null + ")";
    }
}
