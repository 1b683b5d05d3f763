/*
 * Value holder of search hints: tag, synonym and related-id sets plus a list of suggested queries.
 * merge returns a new instance that combines this one with another. equals, hashCode and toString
 * cover all four fields.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SettingsSearchMetadata {
    public final Set tags;
    public final Set synonyms;
    public final List suggestedQueries;
    public final Set relatedItemIds;

    /**
     * Only suggestedQueries and relatedItemIds are null-checked here. A null tags or synonyms
     * value passes construction but makes equals, hashCode and merge throw.
     */
    public SettingsSearchMetadata(List suggestedQueries, Set tags, Set synonyms, Set relatedItemIds) {
        suggestedQueries.getClass();
        relatedItemIds.getClass();
        this.tags = tags;
        this.synonyms = synonyms;
        this.suggestedQueries = suggestedQueries;
        this.relatedItemIds = relatedItemIds;
    }

    public final List getSuggestedQueries() {
        return this.suggestedQueries;
    }

    public final Set getTags() {
        return this.tags;
    }

    /**
     * Each set field combines this and other's set through ql7.C0 and converts the result to a
     * set. Suggested queries are concatenated this-first, passed through a mutable set to drop
     * duplicates and turned back into a list: [a, b] merged with [b, c] holds a, b and c once
     * each. A null other throws NullPointerException.
     */
    public final SettingsSearchMetadata merge(SettingsSearchMetadata other) {
        other.getClass();
        Iterable otherTags = (Iterable) other.tags;
        Set mergedTags = CollectionsKt2.toSet(ql7.C0(this.tags, otherTags));
        Iterable otherSynonyms = (Iterable) other.synonyms;
        Set mergedSynonyms = CollectionsKt2.toSet(ql7.C0(this.synonyms, otherSynonyms));
        List mergedQueries = CollectionsKt2.toList(CollectionsKt2.toMutableSet(CollectionsKt2.plus(this.suggestedQueries, other.suggestedQueries)));
        Iterable otherRelated = (Iterable) other.relatedItemIds;
        return new SettingsSearchMetadata(mergedQueries, mergedTags, mergedSynonyms, CollectionsKt2.toSet(ql7.C0(this.relatedItemIds, otherRelated)));
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SettingsSearchMetadata) {
                SettingsSearchMetadata other = (SettingsSearchMetadata) o;
                if (this.tags.equals(other.tags) && this.synonyms.equals(other.synonyms) && Intrinsics.areEqual(this.suggestedQueries, other.suggestedQueries) && Intrinsics.areEqual(this.relatedItemIds, other.relatedItemIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds tags, synonyms, suggestedQueries and relatedItemIds in that order, using
        // 31 as the multiplier. equals compares the same four fields, so equal instances produce
        // equal hashes.
        int result = CommonUtils.hashCombineSet(this.tags.hashCode() * 31, 31, this.synonyms);
        int withQueries = HashCombiner.combineList(this.suggestedQueries, result, 31);
        return this.relatedItemIds.hashCode() + withQueries;
    }

    @Override
    public final String toString() {
        return "IisuSettingsSearchMetadata(tags=" + this.tags + ", synonyms=" + this.synonyms + ", suggestedQueries=" + this.suggestedQueries + ", relatedItemIds=" + this.relatedItemIds + ")";
    }
}
