/*
 * Describes a three-component color space whose behaviour depends on variant. Variant 0 follows
 * CIE Lab: lightness runs 0 to 100 and the other two components run -128 to 128. In that variant
 * packComponents turns lightness and a into X and Y, unpackComponent yields Z, and convertToSrgb
 * turns X, Y, Z back into clamped Lab before ColorUtils2.convert. Any other variant clamps every
 * component to -2..2 and passes it on unchanged. The Lab path scales by the three-element white
 * point read from FocusRingIcons.frontLayer.
 */
package unnamed;

public final class ColorSpaceLab extends ColorSpaceBase {
    /**
     * 0 selects the Lab behaviour in every method; any other value selects the -2..2 clamp-only
     * behaviour.
     */
    public final int variant;

    public ColorSpaceLab(long identityId, String name, int numComponents, int variant) {
        super(numComponents, identityId, name);
        this.variant = variant;
    }

    @Override
    public final float getMaxComponent(int component) {
        switch (variant) {
            case 0:
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getMinComponent(int component) {
        switch (variant) {
            case 0:
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    /**
     * Returns two floats packed into one long, with the first result in the high 32 bits and the
     * second in the low 32. component2 is ignored in both variants; unpackComponent supplies the
     * third value separately.
     */
    @Override
    public final long packComponents(float component0, float component1, float component2) {
        float clamped0, clamped1;
        switch (variant) {
            case 0: {
                clamped0 = component0 < 0.0f ? 0.0f : component0;
                if (clamped0 > 100.0f) clamped0 = 100.0f;
                clamped1 = component1 < -128.0f ? -128.0f : component1;
                // Lab inverse: fyBase is (L+16)/116, and a shifts it by a/500 (0.002) to give the
                // X term. Example: L=100 and a=0 give fyBase=1 and t=1, both above the threshold,
                // so X and Y equal the first two white-point entries.
                float fyBase = (clamped0 + 16.0f) / 116.0f;
                float t = (clamped1 > 128.0f ? 128.0f : clamped1) * 0.002f + fyBase;
                // Uses the cube above the threshold and the linear segment below it, as in the Lab
                // transfer function; the same form is used for fy and in unpackComponent.
                float fx = (t > 0.20689656f) ? (t * t * t) : (t - 0.13793103f) * 0.12841855f;
                float fy = (fyBase > 0.20689656f) ? (fyBase * fyBase * fyBase) : (fyBase - 0.13793103f) * 0.12841855f;
                float[] whitePoint = FocusRingIcons.frontLayer;
                clamped0 = fx * whitePoint[0];
                clamped1 = fy * whitePoint[1];
                break;
            }
            default: {
                clamped0 = component0 < -2.0f ? -2.0f : component0;
                if (clamped0 > 2.0f) clamped0 = 2.0f;
                clamped1 = component1 < -2.0f ? -2.0f : component1;
                if (clamped1 > 2.0f) clamped1 = 2.0f;
                break;
            }
        }
        // Masking the low half with 0xFFFFFFFFL stops sign extension of a negative int from
        // overwriting the high 32 bits.
        return ((long) Float.floatToRawIntBits(clamped0) << 32) | (Float.floatToRawIntBits(clamped1) & 0xFFFFFFFFL);
    }

    /**
     * Computes only the third value. Variant 0 ignores component1 and derives Z from lightness and
     * b, using b/200 (0.005); other variants clamp component2 to -2..2.
     */
    @Override
    public final float unpackComponent(float component0, float component1, float component2) {
        switch (variant) {
            case 0: {
                float clamped0 = component0 < 0.0f ? 0.0f : component0;
                if (clamped0 > 100.0f) clamped0 = 100.0f;
                float clamped2 = component2 < -128.0f ? -128.0f : component2;
                float t = (clamped0 + 16.0f) / 116.0f - (clamped2 > 128.0f ? 128.0f : clamped2) * 0.005f;
                return ((t > 0.20689656f) ? (t * t * t) : (t - 0.13793103f) * 0.12841855f) * FocusRingIcons.frontLayer[2];
            }
            default: {
                float clamped = component2 < -2.0f ? -2.0f : component2;
                return clamped > 2.0f ? 2.0f : clamped;
            }
        }
    }

    /**
     * Variant 0 treats the inputs as X, Y, Z, normalises them by the white point and applies the
     * forward Lab formulas. Example: inputs equal to the white point normalise to 1, 1, 1, so
     * fx=fy=fz=1, giving lightness 100, a 0 and b 0.
     */
    @Override
    public final long convertToSrgb(float component0, float component1, float component2, float alpha, ColorSpaceBase dest) {
        switch (variant) {
            case 0: {
                float[] whitePoint = FocusRingIcons.frontLayer;
                float xN = component0 / whitePoint[0];
                float yN = component1 / whitePoint[1];
                float zN = component2 / whitePoint[2];

                // Uses the cube root above the threshold and the linear segment below it, matching
                // the inverse used in packComponents and unpackComponent.
                float fx = (xN > 0.008856452f) ? (float) Math.cbrt(xN) : (xN * 7.787037f + 0.13793103f);
                float fy = (yN > 0.008856452f) ? (float) Math.cbrt(yN) : (yN * 7.787037f + 0.13793103f);
                float fz = (zN > 0.008856452f) ? (float) Math.cbrt(zN) : (zN * 7.787037f + 0.13793103f);

                float lightness = 116.0f * fy - 16.0f;
                float a = (fx - fy) * 500.0f;
                float b = (fy - fz) * 200.0f;

                // Clamping keeps the result inside the ranges that getMinComponent and
                // getMaxComponent report for variant 0 before it reaches ColorUtils2.convert.
                if (lightness < 0.0f) lightness = 0.0f;
                if (lightness > 100.0f) lightness = 100.0f;
                if (a < -128.0f) a = -128.0f;
                if (a > 128.0f) a = 128.0f;
                if (b < -128.0f) b = -128.0f;
                if (b > 128.0f) b = 128.0f;

                return ColorUtils2.convert(lightness, a, b, alpha, dest);
            }
            default: {
                if (component0 < -2.0f) component0 = -2.0f;
                if (component0 > 2.0f) component0 = 2.0f;
                if (component1 < -2.0f) component1 = -2.0f;
                if (component1 > 2.0f) component1 = 2.0f;
                if (component2 < -2.0f) component2 = -2.0f;
                if (component2 > 2.0f) component2 = 2.0f;
                return ColorUtils2.convert(component0, component1, component2, alpha, dest);
            }
        }
    }
}
