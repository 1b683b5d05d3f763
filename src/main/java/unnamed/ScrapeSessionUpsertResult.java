/*
 * Immutable result of a scrape session upsert: target count, metadata patch count, and the set of
 * ROM ids whose metadata was persisted.
 */
package unnamed;

import java.util.Set;

public final class ScrapeSessionUpsertResult {

    public final int targetCount;

    public final int metadataPatchCount;

    public final Set persistedMetadataRomIds;

    /**
     * Counts are stored as given; nothing ties them to the size of the set.
     */
    public ScrapeSessionUpsertResult(int v, int v1, Set set) {
        this.targetCount = v;
        this.metadataPatchCount = v1;
        this.persistedMetadataRomIds = set;
    }

    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ScrapeSessionUpsertResult)) {
            return false;
        }
        if(this.targetCount != ((ScrapeSessionUpsertResult)object).targetCount) {
            return false;
        }
        if(this.metadataPatchCount != ((ScrapeSessionUpsertResult)object).metadataPatchCount) {
            return false;
        }
        // Set equality ignores iteration order and the concrete set type.
        return this.persistedMetadataRomIds.equals(((ScrapeSessionUpsertResult)object).persistedMetadataRomIds) ? true : false;
    }

    public final int hashCode() {
        // Seeds with targetCount * 31 and folds in metadataPatchCount. It then adds the set hash,
        // which is the sum of element hashes and so ignores order, as Set equality does.
        return this.persistedMetadataRomIds.hashCode() + StringUtils.hashInt(this.metadataPatchCount, Integer.hashCode(this.targetCount) * 0x1F, 0x1F);
    }

    public final String toString() {
        return "ScrapeSessionUpsertResult(targetCount=" + this.targetCount + ", metadataPatchCount=" + this.metadataPatchCount + ", persistedMetadataRomIds=" + this.persistedMetadataRomIds + ")";
    }
}
