/*
 * Captures an immutable copy of a TimeMarkerState's offset, last time and paused flag, plus a
 * creation time derived from the offset, and can rebuild a fresh state from it via toBuilder.
 * Equality and hashing cover only the three copied fields.
 */
package unnamed;

public class ClockSnapshot {
    public final long creationTime;
    public final long startUs;
    public final long endUs;
    public final boolean isSeekable;

    static {
        final var TEST_CLOCK = new TimeMarkerState();
        new ClockSnapshot(TEST_CLOCK);

        ft8.y(0);

        ft8.y(1);

        ft8.y(2);

        ft8.y(3);

        ft8.y(4);

        ft8.y(5);

        ft8.y(6);
    }

    /**
     * creationTime is computed from the offset rather than copied, and toBuilder does not carry it
     * back into the rebuilt state.
     */
    public ClockSnapshot(final TimeMarkerState clock) {
        final var lastTime = clock.lastTime;
        this.creationTime = ft8.N(clock.offset);
        this.startUs = clock.offset;
        this.endUs = lastTime;
        this.isSeekable = clock.isPaused;
    }

    public final TimeMarkerState toBuilder() {
        var clock = new TimeMarkerState(0);
        clock.offset = startUs;
        clock.lastTime = endUs;
        clock.isPaused = isSeekable;
        return clock;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ClockSnapshot)) return false;

        ClockSnapshot otherSnapshot = (ClockSnapshot) other;
        if (this.startUs != otherSnapshot.startUs) return false;

        if (this.endUs != otherSnapshot.endUs) return false;

        return this.isSeekable == otherSnapshot.isSeekable;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.startUs);
        result = result * 31 + Long.hashCode(this.endUs);
        result = result * 29791 + (this.isSeekable ? 1 : 0);
        return result;
    }
}
