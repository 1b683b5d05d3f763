/*
 * Immutable record of one cache entry's counters and limits, compared, hashed and printed by value
 * over all seven fields. Two snapshots with identical values therefore behave as the same key in
 * hash-based maps and sets.
 */
package unnamed;

public final class ManagedMediaCacheEntryStats {
    public final String id;
    public final String label;
    public final String directoryName;
    public final int fileCount;
    public final long sizeBytes;
    public final long budgetBytes;
    public final int maxSidePx;

    public ManagedMediaCacheEntryStats(String id, String label, String directoryName, int fileCount, long sizeBytes, long budgetBytes, int maxSidePx) {
        this.id = id;
        this.label = label;
        this.directoryName = directoryName;
        this.fileCount = fileCount;
        this.sizeBytes = sizeBytes;
        this.budgetBytes = budgetBytes;
        this.maxSidePx = maxSidePx;
    }

    /**
     * Only id and label have getters; the other fields are read directly as public finals.
     */
    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagedMediaCacheEntryStats)) {
            return false;
        }
        ManagedMediaCacheEntryStats managedMediaCacheEntryStats = (ManagedMediaCacheEntryStats) obj;
        // The string fields are checked first with equals, then the numeric fields; the first
        // mismatch returns false.
        if (!this.id.equals(managedMediaCacheEntryStats.id) || !this.label.equals(managedMediaCacheEntryStats.label)) {
            return false;
        }
        if (this.directoryName.equals(managedMediaCacheEntryStats.directoryName) && this.fileCount == managedMediaCacheEntryStats.fileCount && this.sizeBytes == managedMediaCacheEntryStats.sizeBytes && this.budgetBytes == managedMediaCacheEntryStats.budgetBytes && this.maxSidePx == managedMediaCacheEntryStats.maxSidePx) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The seed is the hash of id times 31. Label, directoryName, fileCount, sizeBytes and
        // budgetBytes are then folded in that order, each helper call getting 31 as its multiplier
        // argument, and the hash of maxSidePx is added last.
        return Integer.hashCode(this.maxSidePx) + FormatHelper.mixLong(this.budgetBytes, FormatHelper.mixLong(this.sizeBytes, IntHashing.mixInt(this.fileCount, HashCombiner.mixString(HashCombiner.mixString(this.id.hashCode() * 31, 31, this.label), 31, this.directoryName), 31), 31), 31);
    }

    public final String toString() {
        // The output lists the fields in declaration order inside
        // ManagedMediaCacheEntryStats(...), built on one StringBuilder that is passed through the
        // helpers and closed with a parenthesis.
        StringBuilder builder = HashCombiner.builderOf("ManagedMediaCacheEntryStats(id=", this.id, ", label=", this.label, ", directoryName=");
        FormatHelper.appendThenInt(this.fileCount, this.directoryName, ", fileCount=", ", sizeBytes=", builder);
        builder.append(this.sizeBytes);
        StringBuilderUtils.appendLabeledLong(this.budgetBytes, ", budgetBytes=", ", maxSidePx=", builder);
        return StringBuilderUtils.appendIntAndClose(builder, this.maxSidePx, ")");
    }
}
