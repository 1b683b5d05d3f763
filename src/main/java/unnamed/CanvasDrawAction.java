/*
 * Turns a float callback into a canvas draw: b multiplies the incoming value by scale and passes
 * it to CanvasRenderer.draw, along with the stored canvas, layer, offsetY and PositionState, then
 * returns gq8.a.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasDrawAction implements wr2 {
    public final CanvasRenderer renderer;
    public final Canvas canvas;
    public final AnimatedImageResource layer;
    public final float scale;
    public final float offsetY;
    public final PositionState paint;

    public CanvasDrawAction(CanvasRenderer renderer, Canvas canvas, AnimatedImageResource layer, float scale, float offsetY, PositionState paint) {
        this.renderer = renderer;
        this.canvas = canvas;
        this.layer = layer;
        this.scale = scale;
        this.offsetY = offsetY;
        this.paint = paint;
    }

    @Override
    public final Object b(Object arg) {
        // The argument must be a Float: for example 2.0 with a scale of 1.5 is passed to draw as
        // 3.0, and the final false is always passed as given.
        float value = (Float) arg;
        this.renderer.draw(this.canvas, this.layer, value * this.scale, this.offsetY, this.paint, false);
        return gq8.a;
    }
}
