/*
 * Base for placing child Placeables at integer positions packed into one long, with x in the high
 * 32 bits and y in the low 32 bits. Each placement helper first copies the smoothed flag onto
 * placeables that accept it, then combines the position with the placeable's own offset through
 * IntPairA.packOffset and calls placeWithLayer. The mirrored variants flip x for layouts whose
 * direction is not left-to-right, using the width subclasses report. Subclasses supply the layout
 * direction and measured width, and may override the baseline lookup.
 */
package unnamed;

public abstract class LayoutDirectionOffsetModifier implements DensityContext {
    /**
     * Copied onto each SmoothedPlaceable right before it is placed, so changing it affects only
     * later placements.
     */
    public boolean smoothed;

    /**
     * Placeables that are not SmoothedPlaceable are left unchanged.
     */
    public static final void applyProperties(LayoutDirectionOffsetModifier layoutDirectionOffsetModifier, Placeable placeable) {
        layoutDirectionOffsetModifier.getClass();
        if (placeable instanceof SmoothedPlaceable) {
            ((SmoothedPlaceable) placeable).setSmoothed(layoutDirectionOffsetModifier.smoothed);
        }
    }

    /**
     * Delegates with the float argument fixed at 0.0f and without mirroring.
     */
    public static void placeAt$default(LayoutDirectionOffsetModifier layoutDirectionOffsetModifier, Placeable placeable, int i, int i2) {
        layoutDirectionOffsetModifier.placeWithAlpha(placeable, i, i2, 0.0f);
    }

    public static void placeAtPacked$default(LayoutDirectionOffsetModifier layoutDirectionOffsetModifier, Placeable placeable, long j) {
        layoutDirectionOffsetModifier.getClass();
        applyProperties(layoutDirectionOffsetModifier, placeable);
        placeable.placeWithLayer(IntPairA.packOffset(j, placeable.offset), 0.0f, null);
    }

    public static void placeMirrored$default(LayoutDirectionOffsetModifier layoutDirectionOffsetModifier, Placeable placeable, int i, int i2) {
        // Masking y with 0xFFFFFFFF keeps a negative y from sign-extending into the x half; for
        // x=10 and y=-5, the high word holds 10 and the low word holds 0xFFFFFFFB.
        long pack = (long) i << 32 | i2 & 4294967295L;
        // Mirroring applies only when the direction is not Ltr and the measured width is nonzero;
        // with width 0 the given x is kept.
        if (layoutDirectionOffsetModifier.getLayoutDirection() != ViewConfiguration2.Ltr && layoutDirectionOffsetModifier.getMeasuredWidth() != 0) {
            // Mirrored x equals measured width minus child width minus x, and y is kept; width
            // 300, child 100 and x 20 give x 180.
            pack = (long) (layoutDirectionOffsetModifier.getMeasuredWidth() - placeable.width - (int) (pack >> 32)) << 32 | (int) (pack & 4294967295L) & 4294967295L;
        }
        applyProperties(layoutDirectionOffsetModifier, placeable);
        placeable.placeWithLayer(IntPairA.packOffset(pack, placeable.offset), 0.0f, null);
    }

    /**
     * Same mirroring as placeMirrored$default, but IndexedAction.DEFAULT is passed as the layer
     * callback in place of null.
     */
    public static void placeWithDefaultTransform$default(LayoutDirectionOffsetModifier layoutDirectionOffsetModifier, Placeable placeable, int i, int i2) {
        int i3 = DefaultSpacing.defaultOffset;
        IndexedAction indexedAction = IndexedAction.DEFAULT;
        long pack = (long) i << 32 | i2 & 4294967295L;
        if (layoutDirectionOffsetModifier.getLayoutDirection() != ViewConfiguration2.Ltr && layoutDirectionOffsetModifier.getMeasuredWidth() != 0) {
            pack = (long) (layoutDirectionOffsetModifier.getMeasuredWidth() - placeable.width - (int) (pack >> 32)) << 32 | (int) (pack & 4294967295L) & 4294967295L;
        }
        applyProperties(layoutDirectionOffsetModifier, placeable);
        placeable.placeWithLayer(IntPairA.packOffset(pack, placeable.offset), 0.0f, indexedAction);
    }

    public static void placeWithTransform$default(LayoutDirectionOffsetModifier layoutDirectionOffsetModifier, Placeable placeable, int i, int i2, UnitCallback unitCallback, int i3) {
        // Bit 8 of the mask means the caller gave no callback, so IndexedAction.DEFAULT is used;
        // this variant never mirrors x.
        if ((i3 & 8) != 0) {
            int i4 = DefaultSpacing.defaultOffset;
            unitCallback = IndexedAction.DEFAULT;
        }
        layoutDirectionOffsetModifier.getClass();
        applyProperties(layoutDirectionOffsetModifier, placeable);
        placeable.placeWithLayer(IntPairA.packOffset((i2 & 4294967295L) | ((long) i << 32), placeable.offset), 0.0f, unitCallback);
    }

    /**
     * Returns NaN for every baseline unless a subclass overrides this.
     */
    public float baselineOffset(LayoutBaseline baseline) {
        return Float.NaN;
    }

    public abstract ViewConfiguration2 getLayoutDirection();

    public abstract int getMeasuredWidth();

    /**
     * Same as placeAtPacked$default, with IndexedAction.DEFAULT passed as the layer callback.
     */
    public static void placeAtPackedWithDefault(LayoutDirectionOffsetModifier layoutDirectionOffsetModifier, Placeable placeable, long j) {
        int i = DefaultSpacing.defaultOffset;
        IndexedAction indexedAction = IndexedAction.DEFAULT;
        layoutDirectionOffsetModifier.getClass();
        applyProperties(layoutDirectionOffsetModifier, placeable);
        placeable.placeWithLayer(IntPairA.packOffset(j, placeable.offset), 0.0f, indexedAction);
    }

    /**
     * Places without mirroring and passes the caller's float straight through, where the other
     * helpers pass 0.0f.
     */
    public final void placeWithAlpha(Placeable placeable, int i, int i2, float f) {
        applyProperties(this, placeable);
        placeable.placeWithLayer(IntPairA.packOffset((i2 & 4294967295L) | ((long) i << 32), placeable.offset), f, null);
    }
}
