/*
 * Describes a surface shape by four per-instance measurements (corner radius, inner edge layer
 * offset, inner shadow blur and spread) and four widths shared by every instance. copy$default
 * builds a new shape from an existing one under a bit mask, while equals, hashCode and toString
 * include all eight values.
 */
package unnamed;

public final class SurfaceShape2 {
    public final float cornerRadius;
    private static final float innerEdgeWidth = 1.15f;
    private static final float innerEdgeInset = 1.25f;
    public final float innerEdgeLayerOffset;
    public final float innerShadowBlur;
    public final float innerShadowSpread;
    private static final float decorativeStrokeWidth = 2.6f;
    private static final float sheenStrokeWidth = 2.4f;

    public SurfaceShape2(
            final float cornerRadius, final float innerEdgeLayerOffset, final float innerShadowBlur, final float innerShadowSpread) {
        this.cornerRadius = cornerRadius;
        this.innerEdgeLayerOffset = innerEdgeLayerOffset;
        this.innerShadowBlur = innerShadowBlur;
        this.innerShadowSpread = innerShadowSpread;
    }

    /**
     * A set mask bit keeps the source's value. A clear bit takes the argument, or for the offset
     * and blur a fixed 1.0f and 11.0f. Bits 0x2 and 0x4 are not read, and an argument is ignored
     * when its bit is set.
     */
    public static SurfaceShape2 copy$default(
            final SurfaceShape2 surfaceShape2,
            final float cornerRadiusValue,
            final float innerShadowSpreadValue,
            int mask) {
        // Example: mask 0x19 with spread 4f copies radius, offset and blur and sets spread to 4f;
        // mask 0 yields (cornerRadiusValue, 1.0f, 11.0f, innerShadowSpreadValue).
        final float resolvedCornerRadius = (mask & 0x1) != 0 ? surfaceShape2.cornerRadius : cornerRadiusValue;
        final float resolvedInnerEdgeLayerOffset = (mask & 0x8) != 0 ? surfaceShape2.innerEdgeLayerOffset : 1.0f;
        final float resolvedInnerShadowBlur = (mask & 0x10) != 0 ? surfaceShape2.innerShadowBlur : 11.0f;
        final float resolvedInnerShadowSpread = (mask & 0x20) != 0 ? surfaceShape2.innerShadowSpread : innerShadowSpreadValue;
        return new SurfaceShape2(
                resolvedCornerRadius,
                resolvedInnerEdgeLayerOffset,
                resolvedInnerShadowBlur,
                resolvedInnerShadowSpread);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SurfaceShape2)) return false;

        final SurfaceShape2 otherShape = (SurfaceShape2) other;
        // The static widths hold the same value in every instance, so only the four instance
        // fields can make two shapes differ.
        return gy1.c(this.cornerRadius, otherShape.cornerRadius)
                && gy1.c(SurfaceShape2.innerEdgeWidth, SurfaceShape2.innerEdgeWidth)
                && gy1.c(SurfaceShape2.innerEdgeInset, SurfaceShape2.innerEdgeInset)
                && gy1.c(this.innerEdgeLayerOffset, otherShape.innerEdgeLayerOffset)
                && gy1.c(this.innerShadowBlur, otherShape.innerShadowBlur)
                && gy1.c(this.innerShadowSpread, otherShape.innerShadowSpread)
                && gy1.c(SurfaceShape2.decorativeStrokeWidth, SurfaceShape2.decorativeStrokeWidth)
                && gy1.c(SurfaceShape2.sheenStrokeWidth, SurfaceShape2.sheenStrokeWidth);
    }

    @Override
    public int hashCode() {
        // The first combine receives the radius hash already multiplied by 31, and the final width
        // is added without another combine.
        int hash = Float.hashCode(this.cornerRadius);
        hash = ComposeUtil.combine(SurfaceShape2.innerEdgeWidth, hash * 31, 31);
        hash = ComposeUtil.combine(SurfaceShape2.innerEdgeInset, hash, 31);
        hash = ComposeUtil.combine(this.innerEdgeLayerOffset, hash, 31);
        hash = ComposeUtil.combine(this.innerShadowBlur, hash, 31);
        hash = ComposeUtil.combine(this.innerShadowSpread, hash, 31);
        hash = ComposeUtil.combine(SurfaceShape2.decorativeStrokeWidth, hash, 31);
        return hash + Float.hashCode(SurfaceShape2.sheenStrokeWidth);
    }

    @Override
    public String toString() {
        // The label in this string differs from the class name, which matters when searching logs.
        return "IisuSurfaceShapeTokens(cornerRadius=" + gy1.d(this.cornerRadius) +
                ", innerEdgeWidth=" + gy1.d(SurfaceShape2.innerEdgeWidth) +
                ", innerEdgeInset=" + gy1.d(SurfaceShape2.innerEdgeInset) +
                ", innerEdgeLayerOffset=" + gy1.d(this.innerEdgeLayerOffset) +
                ", innerShadowBlur=" + gy1.d(this.innerShadowBlur) +
                ", innerShadowSpread=" + gy1.d(this.innerShadowSpread) +
                ", decorativeStrokeWidth=" + gy1.d(SurfaceShape2.decorativeStrokeWidth) +
                ", sheenStrokeWidth=" + gy1.d(SurfaceShape2.sheenStrokeWidth) +
                ")";
    }
}
