/*
 * Centers a measured child inside a box. When called with a placement scope, it places the child
 * at half the free space on each axis, and packs the offset as x in the high 32 bits and y in the
 * low 32 bits, the same layout used for $size.
 */
package unnamed;

public final class CenteredPlacement extends LambdaBase implements UnitCallback {
    public final AlignedLayoutNode $rect0;
    public final Placeable $placeable;
    public final long $size;

    public CenteredPlacement(final AlignedLayoutNode $rect0, final Placeable $placeable, final long $size) {
        super(1);
        this.$rect0 = $rect0;
        this.$placeable = $placeable;
        this.$size = $size;
    }

    @Override
    public final Object invoke(final Object o) {
        // getClass only forces a null check on the alignment; its value is not otherwise read
        // here.
        this.$rect0.alignment.getClass();
        final Placeable $placeable = this.$placeable;
        // Packs the child's size in the same layout as $size: width in the high word, height in
        // the low word. The mask keeps a negative height from spilling into the width bits.
        final long n = (long) $placeable.width << 32 | ($placeable.height & 0xFFFFFFFFL);
        // (1 + 0) / 2 gives 0.5 for the bias, so each offset is half the free space, for example
        // (100 - 60) * 0.5 = 20.
        final float n2 = (1 + 0.0f) / 2.0f;
        final long $size = this.$size;
        // The low halves give y and the high halves give x. A child larger than the box gets a
        // negative offset, for example (40 - 60) * 0.5 = -10.
        LayoutDirectionOffsetModifier.placeAtPacked((LayoutDirectionOffsetModifier) o, $placeable, Math.round(n2 * (((int)($size & 0xFFFFFFFFL) - (int)(n & 0xFFFFFFFFL) + 0.0f))) & 0xFFFFFFFFL | (long)Math.round((1 + 0.0f) / 2.0f * (((int)($size >> 32) - (int)(n >> 32) + 0.0f))) << 32);
        return Unit.INSTANCE;
    }
}
