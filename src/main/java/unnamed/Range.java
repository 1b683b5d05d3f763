/*
 * Pair of longs with value equality, checked on construction, plus a shared instance with both
 * bounds at zero.
 */
package unnamed;

public final class Range {

    public static final Range ZERO;
    public final long end;
    public final long start;

    static {
        Range range = new Range(0L, 0L);
        new Range(Long.MAX_VALUE, Long.MAX_VALUE);
        new Range(Long.MAX_VALUE, 0L);
        new Range(0L, Long.MAX_VALUE);
        ZERO = range;
    }

    /**
     * Both checks, start >= 0 and end >= 0, go to xe4.G before any field is set.
     */
    public Range(long start, long end) {
        xe4.G(start >= 0);
        xe4.G(end >= 0);
        this.start = start;
        this.end = end;
    }

    /**
     * Matches only an object of exactly this class whose start and end are both equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Range.class == obj.getClass()) {
            Range range = (Range) obj;
            if (this.start == range.start && this.end == range.end) {
                return true;
            }
        }
        return false;
    }

    /**
     * Truncates each long to int and adds end to 31 times start: Range(2, 5) hashes to 2 * 31 + 5
     * = 67.
     */
    @Override
    public final int hashCode() {
        return (int) this.end + (((int) this.start) * 31);
    }
}
