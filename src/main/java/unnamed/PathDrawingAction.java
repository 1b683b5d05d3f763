/*
 * Draw callback that first draws the receiver's own content and then paints the stored path on top
 * of it. The path uses the stored color, with alpha applied through ColorPalette.withAlpha, and
 * the stored draw style.
 */
package unnamed;

public final class PathDrawingAction implements Function1 {
    public final PathWrapper path;
    public final long colorValue;
    public final float alpha;
    public final BorderStyle drawStyle;

    public PathDrawingAction(PathWrapper path, long colorValue, float alpha, BorderStyle drawStyle) {
        this.path = path;
        this.colorValue = colorValue;
        this.alpha = alpha;
        this.drawStyle = drawStyle;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ContentDrawReceiver receiver = (ContentDrawReceiver) obj;
        receiver.getClass();
        // The content is drawn first so that the path lies over it rather than under it.
        receiver.drawContent();
        long jWithAlpha = ColorPalette.withAlpha(this.alpha, this.colorValue);
        DrawScope.drawPath(receiver, this.path, jWithAlpha, this.drawStyle, 52);
        return Unit.INSTANCE;
    }
}
