/*
 * Value record tying a ScraperVisualAssetCandidate to its position index, its ScraperVisualShape
 * and its LayoutSection, with equality, hashing and text form over all four fields.
 */
package unnamed;

public final class ScraperVisualPackedCandidate {
    public final ScraperVisualAssetCandidate candidate;
    public final int index;
    public final LayoutSection layoutSection;
    public final ScraperVisualShape shape;

    /**
     * The arguments come in the order index, candidate, shape, section, while the fields are
     * declared with candidate first.
     */
    public ScraperVisualPackedCandidate(int i, ScraperVisualAssetCandidate scraperVisualAssetCandidate, ScraperVisualShape scraperVisualShape, LayoutSection layoutSection) {
        this.index = i;
        this.candidate = scraperVisualAssetCandidate;
        this.shape = scraperVisualShape;
        this.layoutSection = layoutSection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScraperVisualPackedCandidate)) {
            return false;
        }
        ScraperVisualPackedCandidate scraperVisualPackedCandidate = (ScraperVisualPackedCandidate) obj;
        // layoutSection is compared by reference; candidate and shape use their own equals.
        return this.index == scraperVisualPackedCandidate.index && this.candidate.equals(scraperVisualPackedCandidate.candidate) && this.shape.equals(scraperVisualPackedCandidate.shape) && this.layoutSection == scraperVisualPackedCandidate.layoutSection;
    }

    public final int hashCode() {
        // Computes ((index*31 + candidate)*31 + shape)*31 + the layoutSection hash, where
        // Integer.hashCode(index) is just index.
        return this.layoutSection.hashCode() + ((this.shape.hashCode() + ((this.candidate.hashCode() + (Integer.hashCode(this.index) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ScraperVisualPackedCandidate(index=" + this.index + ", candidate=" + this.candidate + ", shape=" + this.shape + ", layoutSection=" + this.layoutSection + ")";
    }
}
