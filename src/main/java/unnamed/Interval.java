/*
 * Range of indices with a non-negative start and an end no smaller than the start, compared and
 * hashed by its two bounds.
 */
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    /**
     * Fields are set before the checks. Checks.fail is called when start is below 0 and when end
     * is below start. Interval(2, 2), an empty range, passes both checks.
     */
    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        if (!(start >= 0)) {
            Checks.fail("negative start index");
        }
        if (end >= start) {
            return;
        }
        Checks.fail("end index greater than start");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        return this.start == interval.start && this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Computes 31·start + end; for example, Interval(1, 2) hashes to 33.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        return BuilderStrings.finishWithInt(sb, this.end, ')');
    }
}
