/*
 * Value object for an active scraper progress update, compared and hashed by label only.
 */
package unnamed;

public final class ScraperProgress {
    public final String label;

    public ScraperProgress(String label) {
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ScraperProgress) {
            ScraperProgress scraperProgress = (ScraperProgress) other;
            if (label.equals(scraperProgress.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is label.hashCode()*31 + 1231, where 1231 is the hash of true and matches the
        // fixed isActive=true. A null label throws here and in equals.
        int labelHash = label.hashCode() * 31;
        return Boolean.hashCode(true) + labelHash;
    }

    @Override
    public final String toString() {
        return "ScraperProgressUpdate(label=" + label + ", isActive=true)";
    }
}
