/*
 * Layer that draws a solid rectangle of shape.width by shape.height in shape.color. mapBounds
 * reports that rectangle through the layer's own transform. drawBackground maps the four corners
 * through the caller's matrix and fills the resulting quadrilateral. The fill alpha is scaled by
 * the color's alpha, the opacity animation and the alpha passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RectShapeDrawable extends Layer {

    public final ShapeSpec shape;

    public final RectF bounds = new RectF();
    public final FillPaint fillPaint = new FillPaint();
    /**
     * Four corner x,y pairs, reused on every draw.
     */
    public final float[] pointBuffer = new float[8];
    public final Path path = new Path();

    public RectShapeDrawable(LayerHost host, ShapeSpec shape) {
        super(host, shape);
        this.shape = shape;
        // Alpha is set again on every draw, so this starting value is always overwritten.
        this.fillPaint.setAlpha(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(shape.color);
    }

    @Override
    public final void mapBounds(RectF out, Matrix matrix, boolean applyTransform) {
        super.mapBounds(out, matrix, applyTransform);
        bounds.set(0, 0, shape.width, shape.height);
        transform.mapRect(bounds);
        // Whatever the superclass wrote into out is replaced by the transformed rectangle.
        out.set(bounds);
    }

    @Override
    public final void drawBackground(Canvas canvas, Matrix matrix, int alpha) {
        int baseColor = shape.color;
        int baseAlpha = Color.alpha(baseColor);
        if (baseAlpha == 0) {
            return;
        }

        fillPaint.setColor(shape.color);
        BaseAnimation opacityAnim = (IntegerAnimation) animations.opacity;
        int opacity = opacityAnim == null ? 100 : ((Integer) opacityAnim.getCurrentValue()).intValue();
        // Example: color alpha 255, opacity 50 and alpha 255 give 0.5 × 255 = 127.5, truncated to
        // 127. A missing opacity animation counts as 100.
        int drawAlpha = (int) (baseAlpha / 255f * opacity / 100f * (alpha / 255f) * 255);
        fillPaint.setAlpha(drawAlpha);

        // Truncation can yield 0, in which case nothing is drawn.
        if (drawAlpha > 0) {
            pointBuffer[0] = 0;
            pointBuffer[1] = 0;
            float width = pointBuffer[2] = shape.width;
            pointBuffer[3] = 0;
            pointBuffer[4] = width;
            float height = pointBuffer[5] = shape.height;
            pointBuffer[6] = 0;
            pointBuffer[7] = height;
            // Mapping the points rather than a RectF keeps rotation and skew, so the fill can be
            // any quadrilateral.
            matrix.mapPoints(pointBuffer);
            path.reset();
            path.moveTo(pointBuffer[0], pointBuffer[1]);
            path.lineTo(pointBuffer[2], pointBuffer[3]);
            path.lineTo(pointBuffer[4], pointBuffer[5]);
            path.lineTo(pointBuffer[6], pointBuffer[7]);
            path.lineTo(pointBuffer[0], pointBuffer[1]);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }
}
