/*
 * Immutable pair of display density and font scale served through TextStyleParam, with value-based
 * equality and hashing so equal pairs compare and hash alike.
 */
package unnamed;

public final class DensityImpl implements TextStyleParam {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override // unnamed.TextStyleParam
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override // unnamed.TextStyleParam
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl densityImpl = (DensityImpl) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f from -0.0f, which
        // matches the bit-based Float.hashCode used below.
        return Float.compare(this.density, densityImpl.density) == 0 && Float.compare(this.fontScale, densityImpl.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(density) + hash(fontScale), so swapping the two values usually
        // gives a different hash.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
