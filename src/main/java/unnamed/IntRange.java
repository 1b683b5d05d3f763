/*
 * Inclusive int range first..last built on IndexRange, with value equality. Any two empty ranges
 * (first > last) are equal and hash to -1; otherwise first and last decide. The step is not
 * compared, hashed or printed.
 */
package unnamed;

public final class IntRange extends IndexRange {

    /**
     * Shared empty range: 1 > 0 makes it empty, and it prints as "1..0".
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        if (isEmpty() && ((IntRange) obj).isEmpty()) {
            return true;
        }
        IntRange other = (IntRange) obj;
        return this.first == other.first && this.last == other.last;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
