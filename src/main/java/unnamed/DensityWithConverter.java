/*
 * Holds a density and a font scale but leaves sp conversion in both directions to a converter, so
 * the mapping between sp and pixels comes from the converter rather than from fontScale. Equality
 * and hashing cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements TextStyleParam {
    public final float density;
    public final float fontScale;
    public final UnitConverter converter;

    public DensityWithConverter(float density, float fontScale, UnitConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    /**
     * Float.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, which matches the
     * Float.hashCode used in hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter concreto = (DensityWithConverter) other;
        if (Float.compare(density, concreto.density) != 0) {
            return false;
        }
        if (Float.compare(fontScale, concreto.fontScale) != 0) {
            return false;
        }
        return converter.equals(concreto.converter);
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(density) * 31;
        result = ComposeUtil.mixFloat(fontScale, result, 31);
        return result + converter.hashCode();
    }

    /**
     * The converter's sp number is packed with the unit tag 4294967296L, the same tag toPx
     * requires.
     */
    @Override
    public final long toSp(float pixels) {
        float sp = converter.convertToSp(pixels);
        return TypefaceCallback.packUnit(sp, 4294967296L);
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + density + ", fontScale=" + fontScale + ", converter=" + converter + ")";
    }

    /**
     * Only values carrying that tag are accepted; any other unit goes to the illegal-state helper,
     * and 0 is returned if that call comes back.
     */
    @Override
    public final float toPx(long scaledLength) {
        if (!wc8.a(LetterSpacing.unitType(scaledLength), 4294967296L)) {
            CoroutineErrors.illegalState("Only Sp can convert to Px");
            return 0.0F;
        }
        float sp = LetterSpacing.unitValue(scaledLength);
        return converter.convertFromSp(sp);
    }
}
