/*
 * Immutable snapshot of a thumbnail precache run: whether it is running, the queued and completed
 * counts, and a completion time that may be null. Instances are compared and hashed by all four
 * values, and copy builds a new snapshot from an old one plus the new values.
 */
package unnamed;

public final class EsDeThumbnailPrecacheState {
    public final boolean isRunning;
    /**
     * Boxed so it can hold null; equals and hashCode both handle a null value.
     */
    public final Long lastCompletedAt;
    public final int completedCount;
    public final int queuedCount;

    public EsDeThumbnailPrecacheState(boolean isRunning, int queuedCount, int completedCount, Long lastCompletedAt) {
        this.isRunning = isRunning;
        this.queuedCount = queuedCount;
        this.completedCount = completedCount;
        this.lastCompletedAt = lastCompletedAt;
    }

    /**
     * Always keeps queuedCount from state and always takes isRunning and completedCount from the
     * arguments. Only bit 8 of mask is tested: when it is set, the old lastCompletedAt is kept.
     * For example, mask 8 with argument 5L keeps state's timestamp, while mask 0 stores 5L.
     */
    public static EsDeThumbnailPrecacheState copy(EsDeThumbnailPrecacheState state, boolean isRunning, int completedCount, Long lastCompletedAt, int mask) {
        Long newLastCompletedAt = (mask & 8) != 0 ? state.lastCompletedAt : lastCompletedAt;
        return new EsDeThumbnailPrecacheState(isRunning, state.queuedCount, completedCount, newLastCompletedAt);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EsDeThumbnailPrecacheState)) {
            return false;
        }
        EsDeThumbnailPrecacheState other = (EsDeThumbnailPrecacheState) obj;
        return this.isRunning == other.isRunning && this.queuedCount == other.queuedCount && this.completedCount == other.completedCount && Equality.areEqual(this.lastCompletedAt, other.lastCompletedAt);
    }

    public final int hashCode() {
        int result = HashUtils.hashStep(this.completedCount, HashUtils.hashStep(this.queuedCount, Boolean.hashCode(this.isRunning) * 31, 31), 31);
        Long l = this.lastCompletedAt;
        // A null timestamp adds 0 to the hash.
        return result + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        return "EsDeThumbnailPrecacheState(isRunning=" + this.isRunning + ", queuedCount=" + this.queuedCount + ", completedCount=" + this.completedCount + ", lastCompletedAt=" + this.lastCompletedAt + ")";
    }
}
