/*
 * A value object pairing a decoded image with a sampling flag and its data source, with equality
 * and hashing over all three fields.
 */
package unnamed;

public final class ImageFetchResult implements FetchOutcome {

    public final DecodedImage image;
    public final boolean isSampled;
    public final ImageDataSource dataSource;

    public ImageFetchResult(DecodedImage image, boolean isSampled, ImageDataSource dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFetchResult)) {
            return false;
        }
        ImageFetchResult imageFetchResult = (ImageFetchResult) obj;
        // The image is compared with equals, but the data source is compared by identity.
        return this.image.equals(imageFetchResult.image) && this.isSampled == imageFetchResult.isSampled && this.dataSource == imageFetchResult.dataSource;
    }

    @Override
    public final int hashCode() {
        // Equal objects give equal hashes, because identical data sources share a hashCode and
        // equal images must too.
        return this.dataSource.hashCode() + HashCombiner.mixBoolean(this.image.hashCode() * 31, 31, this.isSampled);
    }

    @Override
    public final String toString() {
        return "ImageFetchResult(image=" + this.image + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ")";
    }
}
