/*
 * Holds the outcome of a successful image load: the decoded image, the request that produced it,
 * where the data came from, its memory and disk cache keys, and two flags. Through
 * ValuePairProvider it exposes the image as the primary value and the request as the secondary
 * value. Equality, hashing and text form cover all seven fields.
 */
package unnamed;

public final class SuccessResult2 implements ValuePairProvider {
    public final ImageDataSource dataSource;
    public final String diskCacheKey;
    public final DecodedImage image;
    public final boolean isPlaceholderCached;
    public final boolean isSampled;
    /**
     * Either cache key may be null; hashCode maps a null key to 0, and equals compares both
     * through CommonUtils.areEqual.
     */
    public final MemoryCacheKey memoryCacheKey;
    public final ImageLoadRequest request;

    public SuccessResult2(DecodedImage image, ImageLoadRequest request, ImageDataSource dataSource, MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final DecodedImage getPrimary() {
        return this.image;
    }

    @Override
    public final ImageLoadRequest getSecondary() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult2)) {
            return false;
        }
        SuccessResult2 successResult2 = (SuccessResult2) obj;
        // dataSource is compared by reference, while image, request and both cache keys are
        // compared through CommonUtils.areEqual; the two flags must match exactly.
        if (!CommonUtils.areEqual(this.image, successResult2.image) || !CommonUtils.areEqual(this.request, successResult2.request) || this.dataSource != successResult2.dataSource || !CommonUtils.areEqual(this.memoryCacheKey, successResult2.memoryCacheKey) || !CommonUtils.areEqual(this.diskCacheKey, successResult2.diskCacheKey) || this.isSampled != successResult2.isSampled || this.isPlaceholderCached != successResult2.isPlaceholderCached) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // image, request and dataSource have hashCode called on them directly, so only the two
        // cache keys get a null check.
        int hashCode = ((((this.image.hashCode() * 31) + this.request.hashCode()) * 31) + this.dataSource.hashCode()) * 31;
        MemoryCacheKey cacheKey = this.memoryCacheKey;
        int hashCode2 = (hashCode + (cacheKey == null ? 0 : cacheKey.hashCode())) * 31;
        String str = this.diskCacheKey;
        // Continues the factor-31 chain over isSampled, then adds the hash of isPlaceholderCached
        // as the last term.
        int combined = HashCombiner.combineBoolean((hashCode2 + (str != null ? str.hashCode() : 0)) * 31, 31, this.isSampled);
        return Boolean.hashCode(this.isPlaceholderCached) + combined;
    }

    @Override
    public final String toString() {
        return "SuccessResult(image=" + this.image + ", request=" + this.request + ", dataSource=" + this.dataSource + ", memoryCacheKey=" + this.memoryCacheKey + ", diskCacheKey=" + this.diskCacheKey + ", isSampled=" + this.isSampled + ", isPlaceholderCached=" + this.isPlaceholderCached + ")";
    }
}
