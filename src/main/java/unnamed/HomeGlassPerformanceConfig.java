/*
 * Value type for home screen glass blur settings: whether blur is on and its multiplier. A
 * fullscreen backdrop blur flag is fixed at false.
 */
package unnamed;

public final class HomeGlassPerformanceConfig {

    public final boolean blurEnabled;

    public final float blurMultiplier;

    /**
     * Arguments come multiplier first and flag second, the reverse of field order.
     */
    public HomeGlassPerformanceConfig(float f, boolean z) {
        this.blurEnabled = z;
        this.blurMultiplier = f;
    }

    public final boolean equals(Object object) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return this == object || object instanceof HomeGlassPerformanceConfig && this.blurEnabled == ((HomeGlassPerformanceConfig)object).blurEnabled && Float.compare(this.blurMultiplier, ((HomeGlassPerformanceConfig)object).blurMultiplier) == 0;
    }

    public final int hashCode() {
        // Seeds with the enabled flag, folds in the multiplier, then adds the hash of the fixed
        // false flag that toString prints.
        return Boolean.hashCode(false) + FloatHashing.hashFloat(this.blurMultiplier, Boolean.hashCode(this.blurEnabled) * 0x1F, 0x1F);
    }

    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("HomeGlassPerformanceConfig(blurEnabled=");
        stringBuilder0.append(this.blurEnabled);
        stringBuilder0.append(", blurMultiplier=");
        stringBuilder0.append(this.blurMultiplier);
        stringBuilder0.append(", fullscreenBackdropUsesBlur=");
        stringBuilder0.append(false);
        stringBuilder0.append(")");
        return stringBuilder0.toString();
    }
}
