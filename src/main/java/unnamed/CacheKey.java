/*
 * Value key built from width, height and shape. It also acts as a factory: create() builds a
 * ViewOffsetHelper2 from the same three values and ignores its density argument.
 */
package unnamed;

public final class CacheKey implements CacheKeyFactory {
    public final int width;
    public final int height;
    public final FloatTransform shape;

    public CacheKey(int width, int height, FloatTransform shape) {
        this.width = width;
        this.height = height;
        this.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CacheKey) {
            final CacheKey key = (CacheKey)other;
            // All three fields must match, with shape compared through ye4.p.
            if (key.width == this.width && key.height == this.height && ye4.p(key.shape, this.shape)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Example: width 2, height 3 and shape hash 10 give (62 + 10) * 31 + 3 = 2235. shape must
        // be non-null here.
        int result = this.width * 31;
        return (result + this.shape.hashCode()) * 31 + this.height;
    }

    @Override
    public Renderer create(Timeline2 density) {
        return new ViewOffsetHelper2(this.width, this.height, this.shape);
    }
}
