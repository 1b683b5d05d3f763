/*
 * Immutable scraper payload that carries the source scraper's id, label and chosen match, with
 * value equality over all three.
 */
package unnamed;

public final class MultiScrapMatchPayload implements ScraperPayload {
    public final String sourceScraperId;
    public final String sourceScraperLabel;
    public final ScraperMatchOption sourceMatch;

    public MultiScrapMatchPayload(String sourceScraperId, String sourceScraperLabel, ScraperMatchOption sourceMatch) {
        this.sourceScraperId = sourceScraperId;
        this.sourceScraperLabel = sourceScraperLabel;
        this.sourceMatch = sourceMatch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiScrapMatchPayload)) {
            return false;
        }
        MultiScrapMatchPayload that = (MultiScrapMatchPayload) other;
        // equals and hashCode both dereference every field, so the constructor's arguments must be
        // non-null.
        return this.sourceScraperId.equals(that.sourceScraperId) && this.sourceScraperLabel.equals(that.sourceScraperLabel) && this.sourceMatch.equals(that.sourceMatch);
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes as ((id * 31) + label) * 31 + match, over the same fields
        // equals compares.
        return (((this.sourceScraperId.hashCode() * 31) + this.sourceScraperLabel.hashCode()) * 31) + this.sourceMatch.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiScrapMatchPayload(sourceScraperId=" + this.sourceScraperId + ", sourceScraperLabel=" + this.sourceScraperLabel + ", sourceMatch=" + this.sourceMatch + ')';
    }
}
