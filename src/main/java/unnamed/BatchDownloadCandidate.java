/*
 * Immutable value holding a download candidate's name, URL list and source summary, with
 * value-based equals, hashCode and toString over all three fields.
 */
package unnamed;

import java.util.List;

public final class BatchDownloadCandidate {
    public final String name;
    public final List urls;
    public final String sourceSummary;

    public BatchDownloadCandidate(String name, String sourceSummary, List urls) {
        this.name = name;
        this.urls = urls;
        this.sourceSummary = sourceSummary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BatchDownloadCandidate) {
                BatchDownloadCandidate other = (BatchDownloadCandidate) o;
                // Only name goes through Equality.areEqual; urls and sourceSummary call equals
                // directly, so both must be non-null here.
                if (Equality.areEqual(name, other.name) && urls.equals(other.urls)
                        && sourceSummary.equals(other.sourceSummary)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order name, urls, sourceSummary with multiplier 31; calling
        // name.hashCode() directly means name must be non-null.
        int result = name.hashCode() * 31;
        int withUrls = DataClassHelpers.combineList(urls, result, 31);
        return sourceSummary.hashCode() + withUrls;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoAndGet(new StringBuilder("BatchDownloadCandidate(name=").append(name)
                .append(", urls=").append(urls).append(", sourceSummary="), sourceSummary, ")");
    }
}
