/*
 * Draw callback that makes up to three calls on the draw scope it receives, all at the same offset
 * and all sized from baseWidth.
 */
package unnamed;

// Draws the outline, an optional second outline and a centered stroke ring.
public final class DrawStrokeAction implements wr2 {

    public final bj6 outline;
    public final float baseWidth;
    public final long offset;
    public final fj0 highlight;
    public final long tint;
    public final float strokeWidth;

    public DrawStrokeAction(bj6 bj6Var, float f, long j, bj6 bj6Var2, long j2, float f2) {
        this.outline = bj6Var;
        this.baseWidth = f;
        this.offset = j;
        this.highlight = bj6Var2;
        this.tint = j2;
        this.strokeWidth = f2;
    }

    @Override
    public final Object b(Object obj) {
        // Any argument that is not an a02 throws ClassCastException here.
        a02 drawScope = (a02) obj;
        drawScope.getClass();
        a02.c0(drawScope, this.outline, this.baseWidth, this.offset, 120);
        fj0 highlight = this.highlight;
        // A null highlight skips only the second c0 call; the outline and the ring are drawn
        // either way.
        if (highlight != null) {
            a02.c0(drawScope, highlight, this.baseWidth, this.offset, 120);
        }
        // The value passed is baseWidth minus half of strokeWidth: baseWidth 24 and strokeWidth 4
        // give 24 - 2 = 22. The same strokeWidth also goes into the BorderStyle.
        a02.d0(drawScope, this.tint, this.baseWidth - (this.strokeWidth / 2.0f), this.offset, new BorderStyle(this.strokeWidth, 0.0f, 0, 0, 30), 0, 104);
        return gq8.a;
    }
}
