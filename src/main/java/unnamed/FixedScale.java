/*
 * Immutable value type for one fixed scale factor, with equality on the float value.
 */
package unnamed;

public final class FixedScale implements ScaleSpec {
    public final float scale;

    public FixedScale(float scale) {
        this.scale = scale;
    }

    public String toString() {
        return "Fixed(scale=" + this.scale + ')';
    }

    public int hashCode() {
        return Float.hashCode(this.scale);
    }

    public boolean equals(Object other) {
        if (other instanceof FixedScale) {
            FixedScale fixedScale = (FixedScale) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
            // Float.hashCode.
            if (Float.compare(this.scale, fixedScale.scale) == 0) {
                return true;
            }
        }
        return false;
    }
}
