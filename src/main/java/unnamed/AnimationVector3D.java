/*
 * Holds three mutable float components and exposes them through the FloatBuffer index interface,
 * where indices 0, 1 and 2 map to v1, v2 and v3.
 */
package unnamed;

public final class AnimationVector3D extends FloatBuffer {
    public float v1;
    public float v2;
    public float v3;

    public AnimationVector3D(float f, float f2, float f3) {
        this.v1 = f;
        this.v2 = f2;
        this.v3 = f3;
    }

    @Override
    public final float getFloat(int i) {
        // Index 0 gives v1, 1 gives v2 and 2 gives v3; any other index, negative ones included,
        // reads as 0.0f instead of throwing.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return 0.0f;
                }
                return this.v3;
            }
            return this.v2;
        }
        return this.v1;
    }

    @Override
    public final int size() {
        return 3;
    }

    @Override
    public final FloatBuffer copy() {
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void clear() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override
    public final void setFloat(int i, float f) {
        // Writes mirror getFloat: an index outside 0..2 is ignored, so setFloat(5, 1f) leaves all
        // three components unchanged.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                this.v3 = f;
                return;
            }
            this.v2 = f;
            return;
        }
        this.v1 = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AnimationVector3D) {
            AnimationVector3D animationVector3D = (AnimationVector3D) obj;
            // Components are compared with ==, so a vector holding NaN is never equal to itself.
            return animationVector3D.v1 == this.v1 && animationVector3D.v2 == this.v2 && animationVector3D.v3 == this.v3;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // v1's hash times 31 goes with v2 into the helper, and v3's hash is added to the helper's
        // result.
        return Float.hashCode(this.v3) + FloatHashing.hashFloat(this.v2, Float.hashCode(this.v1) * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.v1 + ", v2 = " + this.v2 + ", v3 = " + this.v3;
    }
}
