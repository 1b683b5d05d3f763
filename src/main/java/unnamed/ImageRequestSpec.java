/*
 * Holds the inputs of one image load as an immutable value: source data, memory and disk cache
 * keys, an optional pixel size, an optional size resolver and a crossfade flag. It provides
 * field-by-field equals, hashCode and toString.
 */
package unnamed;

public final class ImageRequestSpec {
    public final Object data;
    public final String memoryCacheKey;
    public final String diskCacheKey;
    public final Integer requestWidthPx;
    public final Integer requestHeightPx;
    public final ImageSizeResolver sizeResolver;
    public final boolean crossfade;

    public ImageRequestSpec(Object data, String memoryCacheKey, String diskCacheKey, Integer requestWidthPx, Integer requestHeightPx, LayoutSizeResolver sizeResolver, boolean crossfade, int i) {
        // data and both cache keys must be non-null, because getClass throws NullPointerException
        // otherwise, and equals and hashCode dereference them.
        data.getClass();
        memoryCacheKey.getClass();
        diskCacheKey.getClass();
        // The last argument is a bit mask of defaulted parameters: 8 clears requestWidthPx, 16
        // clears requestHeightPx, 32 clears sizeResolver and 64 forces crossfade to false,
        // whatever was passed. For example, i = 24 keeps sizeResolver and crossfade but stores
        // null for both sizes.
        Integer requestWidthPx2 = (i & 8) != 0 ? null : requestWidthPx;
        Integer requestHeightPx2 = (i & 16) != 0 ? null : requestHeightPx;
        LayoutSizeResolver sizeResolver2 = (i & 32) != 0 ? null : sizeResolver;
        boolean crossfade2 = (i & 64) != 0 ? false : crossfade;
        this.data = data;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.requestWidthPx = requestWidthPx2;
        this.requestHeightPx = requestHeightPx2;
        this.sizeResolver = sizeResolver2;
        this.crossfade = crossfade2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequestSpec)) {
            return false;
        }
        ImageRequestSpec imageRequestSpec = (ImageRequestSpec) obj;
        if (!SharedUtils.areEqual(this.data, imageRequestSpec.data)) {
            return false;
        }
        if (!SharedUtils.areEqual(this.memoryCacheKey, imageRequestSpec.memoryCacheKey)) {
            return false;
        }
        // diskCacheKey is compared with equals directly, since the constructor has already
        // rejected a null key.
        if (!this.diskCacheKey.equals(imageRequestSpec.diskCacheKey)) {
            return false;
        }
        if (!SharedUtils.areEqual(this.requestWidthPx, imageRequestSpec.requestWidthPx)) {
            return false;
        }
        if (!SharedUtils.areEqual(this.requestHeightPx, imageRequestSpec.requestHeightPx)) {
            return false;
        }
        if (!SharedUtils.areEqual(this.sizeResolver, imageRequestSpec.sizeResolver)) {
            return false;
        }
        if (this.crossfade != imageRequestSpec.crossfade) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order with a multiplier of 31, and null optional fields
        // contribute 0.
        int i = HashUtils.combineString(HashUtils.combineString(this.data.hashCode() * 31, 31, this.memoryCacheKey), 31, this.diskCacheKey);
        Integer num = this.requestWidthPx;
        int hashCode = (i + (num == null ? 0 : num.hashCode())) * 31;
        Integer height = this.requestHeightPx;
        int hashCode2 = (hashCode + (height == null ? 0 : height.hashCode())) * 31;
        ImageSizeResolver resolver = this.sizeResolver;
        int hashCode3 = (hashCode2 + (resolver != null ? resolver.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.crossfade) + hashCode3;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append("LauncherImageRequestSpec(data=");
        sb.append(this.data);
        sb.append(", memoryCacheKey=");
        sb.append(this.memoryCacheKey);
        sb.append(", diskCacheKey=");
        sb.append(this.diskCacheKey);
        sb.append(", requestWidthPx=");
        sb.append(this.requestWidthPx);
        sb.append(", requestHeightPx=");
        sb.append(this.requestHeightPx);
        sb.append(", sizeResolver=");
        sb.append(this.sizeResolver);
        sb.append(", crossfade=");
        sb.append(this.crossfade);
        sb.append(")");
        return sb.toString();
    }
}
