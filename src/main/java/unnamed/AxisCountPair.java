/*
 * Immutable pair of two int counts, with field-wise equality, a hash that agrees with it, and a
 * readable string form.
 */
package unnamed;

public final class AxisCountPair {
    public final int primaryCount;
    public final int crossCount;

    public AxisCountPair(int primaryCount, int crossCount) {
        this.primaryCount = primaryCount;
        this.crossCount = crossCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AxisCountPair)) return false;
        AxisCountPair that = (AxisCountPair) o;
        return primaryCount == that.primaryCount && crossCount == that.crossCount;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times primaryCount plus crossCount, since Integer.hashCode returns the
        // int itself, so (1, 2) hashes to 33; large counts wrap on overflow.
        return Integer.hashCode(crossCount)
                + (Integer.hashCode(primaryCount) * 31);
    }

    @Override
    public final String toString() {
        return BundleBuilder.join("Axes(primaryCount=", primaryCount, ", crossCount=", crossCount, ")");
    }
}
