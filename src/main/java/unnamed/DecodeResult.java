/*
 * Value pair of a decoded image and a flag saying whether it was sampled, with equality and
 * hashing over both fields.
 */
package unnamed;

public final class DecodeResult {
    public final DecodedImage image;
    public final boolean sampled;

    public DecodeResult(DecodedImage decodedImage, boolean z) {
        this.image = decodedImage;
        this.sampled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeResult)) {
            return false;
        }
        DecodeResult decodeResult = (DecodeResult) obj;
        return this.image.equals(decodeResult.image) && this.sampled == decodeResult.sampled;
    }

    public final int hashCode() {
        // Equals image.hashCode()*31 plus 1231 for true or 1237 for false, so equal results always
        // get equal hashes.
        return Boolean.hashCode(this.sampled) + (this.image.hashCode() * 31);
    }

    public final String toString() {
        return "DecodeResult(image=" + this.image + ", isSampled=" + this.sampled + ")";
    }
}
