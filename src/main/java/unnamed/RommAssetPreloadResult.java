/*
 * Immutable tally of a preload run: five int counts, with equality, hashing and text covering all
 * of them in declaration order. The constructor does not relate the counts to one another, so any
 * combination is stored as given.
 */
package unnamed;

public final class RommAssetPreloadResult {
    public final int totalCandidates;
    public final int processedCount;
    public final int downloadedCount;
    public final int alreadyAvailableCount;
    public final int failedCount;

    public RommAssetPreloadResult(final int totalCandidates, final int processedCount, final int downloadedCount, final int alreadyAvailableCount, final int failedCount) {
        this.totalCandidates = totalCandidates;
        this.processedCount = processedCount;
        this.downloadedCount = downloadedCount;
        this.alreadyAvailableCount = alreadyAvailableCount;
        this.failedCount = failedCount;
    }

    /**
     * Equal only when all five counts match; a null or differently typed argument fails the
     * instanceof check and gives false.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RommAssetPreloadResult)) {
            return false;
        }
        final RommAssetPreloadResult that = (RommAssetPreloadResult) other;
        if (this.totalCandidates != that.totalCandidates) {
            return false;
        }
        if (this.processedCount != that.processedCount) {
            return false;
        }
        if (this.downloadedCount != that.downloadedCount) {
            return false;
        }
        if (this.alreadyAvailableCount != that.alreadyAvailableCount) {
            return false;
        }
        return failedCount == that.failedCount;
    }

    /**
     * Integer.hashCode returns the value itself, so the counts (10, 10, 7, 2, 1) hash to
     * ((((10*31+10)*31+7)*31+2)*31+1) = 9,539,910.
     */
    @Override
    public int hashCode() {
        var result = Integer.hashCode(totalCandidates);
        result = result * 31 + Integer.hashCode(this.processedCount);
        result = result * 31 + Integer.hashCode(this.downloadedCount);
        result = result * 31 + Integer.hashCode(this.alreadyAvailableCount);
        result = result * 31 + Integer.hashCode(this.failedCount);
        return result;
    }

    /**
     * Renders all five counts, for example RommAssetPreloadResult(totalCandidates=10,
     * processedCount=10, downloadedCount=7, alreadyAvailableCount=2, failedCount=1).
     */
    @Override
    public String toString() {
        final var sb = new StringBuilder();
        sb.append("RommAssetPreloadResult(");
        sb.append("totalCandidates=").append(totalCandidates).append(", ");
        sb.append("processedCount=").append(processedCount).append(", ");
        sb.append("downloadedCount=").append(downloadedCount).append(", ");
        sb.append("alreadyAvailableCount=").append(alreadyAvailableCount).append(", ");
        sb.append("failedCount=").append(failedCount).append(")");
        return sb.toString();
    }
}
