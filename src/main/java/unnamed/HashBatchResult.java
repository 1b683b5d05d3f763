/*
 * Pairs a hash batch entry with its RetroAchievementRomHash, which may be null, and compares and
 * hashes on both.
 */
package unnamed;

public final class HashBatchResult {
    public final HashBatchEntry entry;
    public final RetroAchievementRomHash hash;

    public HashBatchResult(HashBatchEntry entry, RetroAchievementRomHash hash) {
        this.entry = entry;
        this.hash = hash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HashBatchResult)) {
            return false;
        }
        HashBatchResult hashBatchResult = (HashBatchResult) other;
        // Checks.areEqual is applied to both fields, so a null hash on both sides compares equal.
        return Checks.areEqual(this.entry, hashBatchResult.entry) && Checks.areEqual(this.hash, hashBatchResult.hash);
    }

    public int hashCode() {
        // entry is hashed directly and must be non-null; a null hash adds 0, so the result is
        // entry.hashCode() * 31.
        int iHashCode = this.entry.hashCode() * 31;
        RetroAchievementRomHash retroAchievementRomHash = this.hash;
        return iHashCode + (retroAchievementRomHash == null ? 0 : retroAchievementRomHash.hashCode());
    }

    public String toString() {
        return "HashBatchResult(entry=" + this.entry + ", hash=" + this.hash + ")";
    }
}
