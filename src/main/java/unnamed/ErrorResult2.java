/*
 * Bundles an optional image, its f94 request and the throwable; only image and request are exposed
 * through ValuePairProvider, so the throwable is read from its field.
 */
package unnamed;

/** Result type for a failed image request. */
public final class ErrorResult2 implements ValuePairProvider {
    public final DecodedImage image;
    public final f94 request;
    public final Throwable throwable;

    public ErrorResult2(DecodedImage image, f94 request, Throwable throwable) {
        this.image = image;
        this.request = request;
        this.throwable = throwable;
    }

    @Override public DecodedImage getPrimary() { return image; }

    @Override public f94 getSecondary() { return this.request; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ErrorResult2)) return false;

        ErrorResult2 other = (ErrorResult2) obj;
        // Image and request are compared with ye4.p, while the throwable uses its own equals,
        // which means the same instance for Throwable classes that don't override it.
        return ye4.p(this.image, other.image)
                && ye4.p(this.request, other.request)
                && this.throwable.equals(other.throwable);
    }

    @Override
    public int hashCode() {
        // A null image hashes to 0, but request and throwable are dereferenced, so both must be
        // non-null here.
        int result = this.image == null ? 0 : this.image.hashCode();

        result = result * 31 + this.request.hashCode();
        return result * 31 + this.throwable.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorResult(image=" + this.image + ", request=" + this.request + ", throwable=" + this.throwable + ")";
    }
}
