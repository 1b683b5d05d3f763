/*
 * Describes a blur render effect by its two radii and an edge-treatment code, and builds the
 * platform RenderEffect on request. Equality and hashing cover all three values, so equal
 * descriptions compare as the same effect.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class BlurEffect extends EffectBase {
    public final float radiusX;
    public final float radiusY;
    public final int edgeTreatment;

    public BlurEffect(float f, float f2, int i) {
        this.radiusX = f;
        this.radiusY = f2;
        this.edgeTreatment = i;
    }

    @Override
    public final RenderEffect createRenderEffect() {
        // A blur is requested only when at least one radius is nonzero, so (4, 0) still blurs.
        // With both radii at zero, the PlatformBuilders zero-offset effect is returned instead.
        if (this.radiusX != 0.0f || this.radiusY != 0.0f) {
            return RenderEffect.createBlurEffect(this.radiusX, this.radiusY, SizeModifiers.tileMode(this.edgeTreatment));
        }
        return PlatformBuilders.zeroOffsetEffect();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlurEffect)) {
            return false;
        }
        BlurEffect blurEffect = (BlurEffect) obj;
        // Both radii must match under float ==, and then the edge-treatment code must match too.
        if (this.radiusX == blurEffect.radiusX && this.radiusY == blurEffect.radiusY) {
            return this.edgeTreatment == blurEffect.edgeTreatment;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // radiusX's hash times 31 is combined with radiusY through FloatHashing.combineHash, and
        // the edge code's hash is added to the result.
        return Integer.hashCode(this.edgeTreatment) + FloatHashing.combineHash(this.radiusY, Float.hashCode(this.radiusX) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BlurEffect(renderEffect=null, radiusX=" + this.radiusX + ", radiusY=" + this.radiusY + ", edgeTreatment=" + EdgeTreatmentNames.nameOf(this.edgeTreatment) + ")";
    }
}
