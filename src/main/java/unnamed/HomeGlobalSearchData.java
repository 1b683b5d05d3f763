/*
 * Holds a SearchIndex, a list and two maps keyed by stable key, with equals, hashCode and toString
 * built from all four fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class HomeGlobalSearchData {
    public final SearchIndex index;
    public final List emptyQueryResults;
    public final Map rankingBoostByStableKey;
    public final Map targetByStableKey;

    public HomeGlobalSearchData(SearchIndex index, List emptyQueryResults, Map rankingBoostByStableKey, Map targetByStableKey) {
        this.index = index;
        this.emptyQueryResults = emptyQueryResults;
        this.rankingBoostByStableKey = rankingBoostByStableKey;
        this.targetByStableKey = targetByStableKey;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once; otherwise the fields are compared in declaration order,
        // and a null field throws NullPointerException on its equals call.
        if (this != object) {
            if (!(object instanceof HomeGlobalSearchData)) return false;
            var other = (HomeGlobalSearchData) object;
            if (!this.index.equals(other.index)) return false;
            if (!this.emptyQueryResults.equals(other.emptyQueryResults)) return false;
            if (!this.rankingBoostByStableKey.equals(other.rankingBoostByStableKey)) return false;
            if (!this.targetByStableKey.equals(other.targetByStableKey)) return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with index.entries, then folds in the list and the ranking map through
        // HashCodes with factor 31.
        int hashCode = this.index.entries.hashCode();
        hashCode = HashCodes.mixList(this.emptyQueryResults, hashCode * 31, 31);
        hashCode = HashCodes.mixMap(this.rankingBoostByStableKey, hashCode, 31);
        // The target map's hash is added last, without a further multiply.
        return this.targetByStableKey.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // Produces HomeGlobalSearchData(index=..., emptyQueryResults=...,
        // rankingBoostByStableKey=..., targetByStableKey=...) using each field's own toString.
        var sb = new StringBuilder("HomeGlobalSearchData(index=");
        sb.append(this.index);
        sb.append(", emptyQueryResults=");
        sb.append(this.emptyQueryResults);
        sb.append(", rankingBoostByStableKey=");
        sb.append(this.rankingBoostByStableKey);
        sb.append(", targetByStableKey=");
        sb.append(this.targetByStableKey);
        sb.append(")");
        return sb.toString();
    }
}
