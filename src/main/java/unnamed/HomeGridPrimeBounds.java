/*
 * Immutable pair of float width and height, with equals, hashCode and toString based on their
 * values.
 */
package unnamed;

public final class HomeGridPrimeBounds {
    public final float width;
    public final float height;

    public HomeGridPrimeBounds(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeGridPrimeBounds)) {
            return false;
        }
        HomeGridPrimeBounds homeGridPrimeBounds = (HomeGridPrimeBounds) obj;
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ. This
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.width, homeGridPrimeBounds.width) == 0 && Float.compare(this.height, homeGridPrimeBounds.height) == 0;
    }

    @Override 
    public final int hashCode() {
        // Computed as hash(width) * 31 + hash(height). For example, width 1 and height 2 give
        // Float.hashCode(1f) * 31 + Float.hashCode(2f).
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    @Override 
    public final String toString() {
        return "HomeGridPrimeBounds(width=" + this.width + ", height=" + this.height + ")";
    }
}
