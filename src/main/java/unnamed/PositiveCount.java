/*
 * Wraps an int that must exceed zero, calling RequireChecks.fail otherwise; equal counts compare
 * equal and share the negated count as hash.
 */
package unnamed;

public final class PositiveCount {

    public final int count;

    public PositiveCount(int i) {
        this.count = i;
        if (!(i > 0)) {
            RequireChecks.fail("Provided count should be larger than zero");
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PositiveCount) && this.count == ((PositiveCount) other).count;
    }

    @Override
    public final int hashCode() {
        return -this.count;
    }
}
