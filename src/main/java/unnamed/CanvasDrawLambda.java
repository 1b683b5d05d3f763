/*
 * Paints a rectangle spanning from the origin to the stored width and height, then the stored
 * points over it, onto the native canvas taken from the draw scope passed to b.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CanvasDrawLambda implements wr2 {
    public final float rectHeight;
    public final float rectWidth;
    public final Paint rectPaint;
    public final float[] points;
    public final Paint pointsPaint;

    public CanvasDrawLambda(float rectWidth, float rectHeight, Paint rectPaint, float[] points, Paint pointsPaint) {
        this.rectWidth = rectWidth;
        this.rectHeight = rectHeight;
        this.rectPaint = rectPaint;
        this.points = points;
        this.pointsPaint = pointsPaint;
    }

    @Override
    public final Object b(Object obj) {
        a02 drawScope = (a02) obj;
        drawScope.getClass();
        Canvas canvas = ba.a(drawScope.h0().z());
        canvas.drawRect(0.0f, 0.0f, this.rectWidth, this.rectHeight, this.rectPaint);
        // Points are drawn second so the rectangle cannot cover them.
        canvas.drawPoints(this.points, this.pointsPaint);
        return gq8.a;
    }
}
