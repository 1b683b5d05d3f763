/*
 * Immutable pairing of a ScraperRequest with a cache key string, compared and hashed by both
 * fields.
 */
package unnamed;

public final class ScraperPreviewRequestData {
    public final ScraperRequest request;
    public final String cacheKey;

    public ScraperPreviewRequestData(ScraperRequest request, String cacheKey) {
        this.request = request;
        this.cacheKey = cacheKey;
    }

    public final ScraperRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScraperPreviewRequestData)) {
            return false;
        }
        ScraperPreviewRequestData data = (ScraperPreviewRequestData) other;
        // Both fields are dereferenced directly here and in hashCode, so they must be non-null for
        // equals and hashCode to work.
        if (!this.request.equals(data.request)) {
            return false;
        }
        if (!this.cacheKey.equals(data.cacheKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Request hash times 31 plus cache key hash, wrapping on overflow, so equal pairs give
        // equal hashes.
        return (this.request.hashCode() * 31) + this.cacheKey.hashCode();
    }

    @Override
    public final String toString() {
        return "ScraperPreviewRequestData(request=" + this.request + ", cacheKey=" + this.cacheKey + ")";
    }
}
