/*
 * Computes where a popup goes around an anchor rectangle inside a window, keeping a 12-unit gap
 * from the anchor and from the window edges. Window and popup sizes arrive packed, with width in
 * the high 32 bits and height in the low 32 bits, and the result packs x and y the same way. A
 * side is chosen from the free space, passed to the callback, and then y and x are derived from
 * that side.
 */
package unnamed;

import java.util.Objects;

public final class AnchorPositionProvider implements PopupPlacement {
    public final IntBounds bounds;
    public final PlacementListener callback;

    public AnchorPositionProvider(IntBounds bounds, PlacementListener callback) {
        Objects.requireNonNull(bounds);
        this.bounds = bounds;
        this.callback = callback;
    }

    @Override // unnamed.PopupPlacement
    public final long getPopupPosition(IntBounds anchorBounds, long windowSize, DirectionMode direction, long popupSize) {
        Objects.requireNonNull(anchorBounds);
        Objects.requireNonNull(direction);
        IntBounds zero = IntBounds.e;
        IntBounds bounds = this.bounds;
        // When Intrinsics.p holds for the stored bounds and IntBounds.e, the anchor bounds given
        // to this call are used instead.
        if (Intrinsics.p(bounds, zero)) {
            bounds = anchorBounds;
        }
        int windowHeight = (int) (windowSize & 0xffffffffL);
        int bottom = bounds.d;
        int right = bounds.c;
        int left = bounds.a;
        int top = bounds.b;
        int spaceBelow = windowHeight - bottom - 12;
        int spaceAbove = top - 12;
        int popupWidth = (int) (popupSize >> 32);
        // Example: left 100, right 300 and popup width 400 give centeredX = (200 - 400) / 2 + 100
        // = 0.
        int centeredX = (right - left - popupWidth) / 2 + left;
        int windowWidth = (int) (windowSize >> 32);
        int maxX = windowWidth - popupWidth - 12;
        // maxX is raised to at least 12 first, so the third argument to MathUtil.D is never below
        // the second, even for a popup wider than the window.
        int x = MathUtil.D(centeredX, 12, maxX < 12 ? 12 : maxX);
        int spaceRight = windowWidth - right - 12;
        int spaceLeft = left - 12;
        int popupHeight = (int) (popupSize & 0xffffffffL);
        PopupSide side = PopupSide.Below;
        // Below is kept when it has room; otherwise Above, Right and then Left are tried, and if
        // none fits the side stays Below.
        if (spaceBelow < popupHeight) {
            if (spaceAbove >= popupHeight) {
                side = PopupSide.Above;
            } else if (spaceRight >= popupWidth) {
                side = PopupSide.Right;
            } else if (spaceLeft >= popupWidth) {
                side = PopupSide.Left;
            }
        }
        this.callback.b(side);
        int ordinal = side.ordinal();
        int y;
        // Ordinal 0 ends the popup 12 units above top, ordinal 1 starts it 12 below bounds.d, and
        // ordinals 2 and 3 derive y from bounds.a() and top through MathUtil.D.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    CoroutineErrors.m();
                    return 0L;
                }
                int centeredY = (bounds.a() - popupHeight) / 2 + top;
                int maxY = windowHeight - popupHeight - 12;
                y = MathUtil.D(centeredY, 12, maxY < 12 ? 12 : maxY);
            } else {
                y = bounds.d + 12;
            }
        } else {
            y = top - popupHeight - 12;
        }
        int sideOrdinal = side.ordinal();
        // Only ordinals 2 and 3 replace the centred x, placing the popup 12 units past the
        // anchor's left or right edge.
        if (sideOrdinal != 0 && sideOrdinal != 1) {
            if (sideOrdinal != 2) {
                if (sideOrdinal != 3) {
                    CoroutineErrors.m();
                    return 0L;
                }
                x = right + 12;
            } else {
                x = left - popupWidth - 12;
            }
        }
        // x in the high 32 bits, y in the low 32 bits
        return (long) x << 32 | y & 0xffffffffL;
    }
}
