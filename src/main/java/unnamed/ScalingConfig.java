/*
 * Holds a float scale and a boolean flag as a value, and writes them into dr4 nodes. f() builds a
 * new dr4 with w set to scale and x set to enabled. h(td5) copies the same two values onto an
 * existing node, which must be a dr4 or the cast throws ClassCastException.
 */
package unnamed;

public final class ScalingConfig extends yd5 {
    public final float scale;
    public final boolean enabled;

    public ScalingConfig(float scale, boolean enabled) {
        super();
        this.scale = scale;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        ScalingConfig other = object instanceof ScalingConfig ? (ScalingConfig) object : null;
        if (other != null) {
            // Compares scale with float ==, so two configs whose scale is NaN are never equal.
            return this.scale == other.scale && this.enabled == other.enabled;
        } else {
            return false;
        }
    }

    @Override
    public final td5 f() {
        dr4 node = new dr4();
        node.w = this.scale;
        node.x = this.enabled;
        return node;
    }

    @Override
    public final void h(td5 target) {
        dr4 node = (dr4) target;
        node.w = this.scale;
        node.x = this.enabled;
    }

    @Override
    public final int hashCode() {
        // Example: scale 0.0f with enabled true gives 0 * 31 + 1231 = 1231; with enabled false it
        // gives 1237.
        return Boolean.hashCode(this.enabled) + (Float.hashCode(this.scale) * 31);
    }
}
