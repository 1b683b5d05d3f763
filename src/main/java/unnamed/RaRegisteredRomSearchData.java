/*
 * Immutable bundle of a SearchIndex, a results list and a stable-key map, compared with equals on
 * all three fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class RaRegisteredRomSearchData {
    public final SearchIndex index;
    public final List emptyQueryResults;
    public final Map targetByStableKey;

    /**
     * Nothing is null-checked here, yet equals calls equals on all three fields, so all three must
     * be non-null.
     */
    public RaRegisteredRomSearchData(SearchIndex searchIndex, List list, Map map) {
        this.index = searchIndex;
        this.emptyQueryResults = list;
        this.targetByStableKey = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RaRegisteredRomSearchData)) {
            return false;
        }
        RaRegisteredRomSearchData raRegisteredRomSearchData = (RaRegisteredRomSearchData) obj;
        return this.index.equals(raRegisteredRomSearchData.index) && this.emptyQueryResults.equals(raRegisteredRomSearchData.emptyQueryResults) && this.targetByStableKey.equals(raRegisteredRomSearchData.targetByStableKey);
    }

    @Override
    public final int hashCode() {
        // Hashes the index through its indexData field rather than the index object, then folds in
        // the list with HashCombiner, and adds the map's hash last.
        return this.targetByStableKey.hashCode() + HashCombiner.combine(this.emptyQueryResults, this.index.indexData.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "RaRegisteredRomSearchData(index=" + this.index + ", emptyQueryResults=" + this.emptyQueryResults + ", targetByStableKey=" + this.targetByStableKey + ")";
    }
}
