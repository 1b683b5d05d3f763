/*
 * Makes d48 entries comparable so that entries with flag 4 set come after all others.
 */
package unnamed;

public final class TimestampedEntry extends d48 implements Comparable {
    public long tiebreaker;

    public TimestampedEntry(int n) {
        super(n);
    }

    // Entries with flag 4 sort last; otherwise by o, then by tiebreaker.
    @Override
    public final int compareTo(Object other) {
        var entry = (TimestampedEntry) other;
        if (this.g(4) != entry.g(4)) {
            return this.g(4) ? 1 : -1;
        }
        // For example, o 5 against 3 gives 1, and equal o with tiebreakers 2 against 7 gives -1.
        long l = this.o - entry.o;
        if (l == 0L) {
            if ((l = this.tiebreaker - entry.tiebreaker) == 0L) {
                return 0;
            }
        }
        return l > 0L ? 1 : -1;
    }
}
