/*
 * Supplies a popup position tied to a shared anchor. calculateOffset reads the anchor's current
 * cursor and measures the distance from the given cursor to it, passing along a fixed extra
 * offset. calculatePosition converts that offset into a RectValue, giving zero as the second
 * argument.
 */
package unnamed;

public final class AnchoredPositionProvider implements PositionProvider {
    public final AnchorState anchorState;
    public final long offset;

    public AnchoredPositionProvider(AnchorState anchorState, long offset) {
        this.anchorState = anchorState;
        this.offset = offset;
    }

    @Override // unnamed.PositionProvider
    public final AnchorLayout getAnchorLayout() {
        return AnchorLayouts.create(this.anchorState);
    }

    @Override // unnamed.PositionProvider
    public final long calculateOffset(Cursor2 cursor2) {
        Cursor2 cursor22 = (Cursor2) this.anchorState.position.getValue();
        if (cursor22 != null) {
            return cursor2.distanceTo(cursor22, this.offset);
        }
        // If the anchor has no position yet, the method logs a warning and calls
        // Preconditions.fail, and returns 0 if that call comes back.
        DebugLog.warn("Tried to open context menu before the anchor was placed.");
        Preconditions.fail();
        return 0L;
    }

    @Override // unnamed.PositionProvider
    public final RectValue calculatePosition(Cursor2 cursor2) {
        return ScreenFactory.toRectFromSizeAndOffset(calculateOffset(cursor2), 0L);
    }
}
