/*
 * Computes a popup offset as packed int pairs: the rect's b() position, plus Alignment3.k applied
 * to the rect's packed size, minus the same alignment applied to the viewport size.
 */
package unnamed;

public final class PositionOffsetProvider implements PopupPositioner {
    @Override
    public final long offset(PixelRect positionRect, long sunRectSize, ViewConfiguration2 layoutDirection, long viewportSize) {
        BoxAlignment commonInset = Alignment3.k;
        // The high half is c - a, using field a, while the low half comes from method a().
        long transformPosition = commonInset.a(0L, (((long) (positionRect.c - positionRect.a)) << 32) | (positionRect.a() & 0xFFFFFFFFL), layoutDirection);
        long viewportCenter = commonInset.a(0L, viewportSize, layoutDirection);
        // Negates both halves of viewportCenter before adding it, then adds a pair that is zero in
        // both halves.
        return IntPairA.d(IntPairA.d(IntPairA.d(positionRect.b(), transformPosition), ((((long) (-((int) (viewportCenter >> 32)))) << 32) | (((-((int) (viewportCenter & 0xFFFFFFFFL))) & 0xFFFFFFFFL)))), ((long) 0 << 32));
    }
}
