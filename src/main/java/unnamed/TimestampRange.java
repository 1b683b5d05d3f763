/*
 * Mutable start and end pair. The no-arg constructor sets both to -9223372036854775807L, which is
 * Long.MIN_VALUE + 1, and the other constructor copies the two longs it is given.
 */
package unnamed;

public final class TimestampRange {
    public long startTime;
    public long endTime;

    public TimestampRange() {
        this.startTime = -9223372036854775807L;
        this.endTime = -9223372036854775807L;
    }

    public TimestampRange(long startTime, int i, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
