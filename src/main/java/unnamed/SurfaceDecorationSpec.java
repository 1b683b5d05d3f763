/*
 * Immutable palette of ten colors packed as longs: top and bottom base, glaze, depth tint, purple
 * and cyan glows, two mist layers and two bloom tints. equals compares each color through
 * Color2.areEqual in field order. The hash folds the ten raw longs with multiplier 31. toString
 * renders each color through Color2.describe under the label IisuSurfaceDecorationSpec.
 */
package unnamed;

public final class SurfaceDecorationSpec {
    /**
     * Each field holds a color packed into a long; this class only compares, hashes and formats
     * it, through Color2 and Long.
     */
    public final long topBaseColor;
    public final long bottomBaseColor;
    public final long glazeColor;
    public final long depthTintColor;
    public final long purpleGlowColor;
    public final long cyanGlowColor;
    public final long mistColor;
    public final long trailingMistColor;
    public final long forestBloomColor;
    public final long mossBloomColor;

    public SurfaceDecorationSpec(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10) {
        this.topBaseColor = j;
        this.bottomBaseColor = j2;
        this.glazeColor = j3;
        this.depthTintColor = j4;
        this.purpleGlowColor = j5;
        this.cyanGlowColor = j6;
        this.mistColor = j7;
        this.trailingMistColor = j8;
        this.forestBloomColor = j9;
        this.mossBloomColor = j10;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SurfaceDecorationSpec)) {
            return false;
        }
        SurfaceDecorationSpec surfaceDecorationSpec = (SurfaceDecorationSpec) other;
        // Returns false at the first differing color, checking top base first and moss bloom last.
        if (!Color2.areEqual(this.topBaseColor, surfaceDecorationSpec.topBaseColor)) {
            return false;
        }
        if (!Color2.areEqual(this.bottomBaseColor, surfaceDecorationSpec.bottomBaseColor)) {
            return false;
        }
        if (!Color2.areEqual(this.glazeColor, surfaceDecorationSpec.glazeColor)) {
            return false;
        }
        if (!Color2.areEqual(this.depthTintColor, surfaceDecorationSpec.depthTintColor)) {
            return false;
        }
        if (!Color2.areEqual(this.purpleGlowColor, surfaceDecorationSpec.purpleGlowColor)) {
            return false;
        }
        if (!Color2.areEqual(this.cyanGlowColor, surfaceDecorationSpec.cyanGlowColor)) {
            return false;
        }
        if (!Color2.areEqual(this.mistColor, surfaceDecorationSpec.mistColor)) {
            return false;
        }
        if (!Color2.areEqual(this.trailingMistColor, surfaceDecorationSpec.trailingMistColor)) {
            return false;
        }
        if (!Color2.areEqual(this.forestBloomColor, surfaceDecorationSpec.forestBloomColor)) {
            return false;
        }
        if (!Color2.areEqual(this.mossBloomColor, surfaceDecorationSpec.mossBloomColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int stable = Color2.stability;
        // Read inside-out: topBaseColor's hash times 31 seeds the chain, and each hashLong folds
        // the next color from bottom base through forest bloom. mossBloomColor's hash is added
        // last without a multiply. The hash uses the raw longs, so it stays consistent with equals
        // as long as Color2.areEqual compares the same bits.
        return Long.hashCode(this.mossBloomColor) + CommonUtils.hashLong(this.forestBloomColor, CommonUtils.hashLong(this.trailingMistColor, CommonUtils.hashLong(this.mistColor, CommonUtils.hashLong(this.cyanGlowColor, CommonUtils.hashLong(this.purpleGlowColor, CommonUtils.hashLong(this.depthTintColor, CommonUtils.hashLong(this.glazeColor, CommonUtils.hashLong(this.bottomBaseColor, Long.hashCode(this.topBaseColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // All ten colors are described first, then joined into the label in field order.
        String topBase = Color2.describe(this.topBaseColor);
        String bottomBase = Color2.describe(this.bottomBaseColor);
        String glaze = Color2.describe(this.glazeColor);
        String depthTint = Color2.describe(this.depthTintColor);
        String purpleGlow = Color2.describe(this.purpleGlowColor);
        String cyanGlow = Color2.describe(this.cyanGlowColor);
        String mist = Color2.describe(this.mistColor);
        String trailingMist = Color2.describe(this.trailingMistColor);
        String forestBloom = Color2.describe(this.forestBloomColor);
        String mossBloom = Color2.describe(this.mossBloomColor);
        // builderOf and appendPairs each take a value followed by the next field's label, so every
        // call ends with the label the following value needs.
        StringBuilder builder = HashUtil.builderOf("IisuSurfaceDecorationSpec(topBaseColor=", topBase, ", bottomBaseColor=", bottomBase, ", glazeColor=");
        HashUtil.appendPairs(builder, glaze, ", depthTintColor=", depthTint, ", purpleGlowColor=");
        HashUtil.appendPairs(builder, purpleGlow, ", cyanGlowColor=", cyanGlow, ", mistColor=");
        HashUtil.appendPairs(builder, mist, ", trailingMistColor=", trailingMist, ", forestBloomColor=");
        // finishPairs appends the last two values and the closing parenthesis and returns the
        // finished text.
        return StringUtils.finishPairs(builder, forestBloom, ", mossBloomColor=", mossBloom, ")");
    }
}
