/*
 * Immutable pair of a TitleRequest and a cache key. Equality, hashing and the string form all
 * cover both fields, so instances can serve as map or set keys.
 */
package unnamed;

public final class PlatformTitleRequestData {
    public final TitleRequest request;
    public final String cacheKey;

    public PlatformTitleRequestData(TitleRequest request, String cacheKey) {
        this.request = request;
        this.cacheKey = cacheKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlatformTitleRequestData) {
                PlatformTitleRequestData other = (PlatformTitleRequestData) o;
                // Both fields are dereferenced without null checks, so a null request or cacheKey
                // makes equals and hashCode throw NullPointerException.
                if (this.request.equals(other.request) && this.cacheKey.equals(other.cacheKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a request hash of 2 and a cacheKey hash of 5 give 2 * 31 + 5 = 67.
        int result = this.request.hashCode() * 31;
        return this.cacheKey.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PlatformTitleRequestData(request=" + this.request + ", cacheKey=" + this.cacheKey + ")";
    }
}
