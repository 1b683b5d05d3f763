/*
 * Immutable pair of millisecond timestamps plus a completeness flag; nothing enforces that start
 * comes before end.
 */
package unnamed;

public final class TimeRange {
    public final long startMs;
    public final long endMs;
    public final boolean isComplete;

    public TimeRange(long startMs, long endMs, boolean isComplete) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.isComplete = isComplete;
    }
}
