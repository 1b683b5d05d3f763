/*
 * Draws a rounded-rectangle ring filled with a sweep gradient that can spin over time.
 * drawRoundRect builds or reuses a path made of an outer and an inner rounded rectangle, then
 * builds or reuses a SweepGradient centred on the bounds. It rotates the gradient with a shared
 * matrix and paints the path after translating the canvas to the bounds. The last path and
 * gradient are kept in fields, and paths are also kept in a 32-entry LruCache keyed by size and
 * radii.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.LruCache;

public final class RoundRectSweepDrawer {
    /**
     * Holds up to 32 ring paths keyed by the string built in drawRoundRect, so switching among a
     * few sizes avoids rebuilding them.
     */
    public final LruCache pathCache = new LruCache(32);
    public final Matrix matrix = new Matrix();
    public int cachedWidth = -1;
    public int cachedHeight = -1;
    public Path cachedPath;
    public int cachedRadius = Integer.MIN_VALUE;
    public int cachedInset = Integer.MIN_VALUE;
    public int cachedStroke = Integer.MIN_VALUE;
    public int cachedGradientWidth = -1;
    public int cachedGradientHeight = -1;
    public int startColor;
    public int endColor;
    public boolean hasStops;
    public SweepGradient sweepGradient;
    public final Paint paint;

    public RoundRectSweepDrawer() {
        // Flag 1 turns on anti-aliasing; FILL paints the area between the two rounded rectangles.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }

    public static void drawDefault(RoundRectSweepDrawer drawer, Canvas canvas, RoundRectSpec spec, boolean animate, int startColor, int endColor, boolean hasStops) {
        // Uses 1.7 as the stroke-width factor.
        drawer.draw(canvas, spec, animate, startColor, endColor, hasStops, 1.7F);
    }

    public final void draw(Canvas canvas, RoundRectSpec spec, boolean animate, int startColor, int endColor, boolean hasStops, float inset) {
        drawRoundRect(canvas, spec.bounds, spec.outerRadius, spec.inset, spec.innerRadius, animate, startColor, endColor, hasStops, inset);
    }

    public final void drawRoundRect(Canvas canvas, RectF bounds, float outerRadius, float inset, float innerRadius, boolean animate, int startColor, int endColor, boolean hasStops, float strokeWidthFactor) {
        bounds.getClass();
        int width = Math.max(1, (int) bounds.width());
        int height = Math.max(1, (int) bounds.height());
        // Ring thickness is inset times a factor floored at 0.1; inset 2 and factor 1.7 give 3.4.
        float strokeWidth = Math.max(strokeWidthFactor, 0.1F) * inset;
        // Float sizes become int keys in hundredths, so 3.4 becomes 340, and values within the
        // same hundredth share a path.
        int outerRadiusKey = (int) (outerRadius * 100.0f);
        int strokeWidthKey = (int) (strokeWidth * 100.0f);
        int innerRadiusKey = (int) (100.0f * innerRadius);

        Path path = cachedPath;
        // If every key matches the last draw and a path exists, cachedPath is used as is;
        // cachedInset and cachedStroke hold the stroke-width and inner-radius keys.
        if (width != cachedWidth || height != cachedHeight || outerRadiusKey != cachedRadius
                || strokeWidthKey != cachedInset || innerRadiusKey != cachedStroke || path == null) {
            String key = width + "x" + height + "|" + outerRadiusKey + "|" + strokeWidthKey + "|" + innerRadiusKey;
            path = (Path) pathCache.get(key);
            if (path != null) {
                cachedWidth = width;
                cachedHeight = height;
                cachedRadius = outerRadiusKey;
                cachedInset = strokeWidthKey;
                cachedStroke = innerRadiusKey;
                cachedPath = path;
            } else {
                path = new Path();
                // EVEN_ODD leaves the inner rectangle unfilled, so only a ring of strokeWidth is
                // painted.
                path.setFillType(Path.FillType.EVEN_ODD);
                Path.Direction clockwise = Path.Direction.CW;
                // Built at the origin; the canvas translation below places it, so one path serves
                // any bounds of the same size.
                path.addRoundRect(0.0f, 0.0f, width, height, outerRadius, outerRadius, clockwise);
                path.addRoundRect(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth, innerRadius, innerRadius, clockwise);
                pathCache.put(key, path);
                cachedWidth = width;
                cachedHeight = height;
                cachedRadius = outerRadiusKey;
                cachedInset = strokeWidthKey;
                cachedStroke = innerRadiusKey;
                cachedPath = path;
            }
        }

        Shader shader;
        // Reused only when size, both colors and hasStops all match and a gradient exists.
        if (width == cachedGradientWidth && height == cachedGradientHeight
                && startColor == this.startColor && endColor == this.endColor
                && hasStops == this.hasStops && sweepGradient != null) {
            shader = sweepGradient;
        } else {
            GradientStops stops;
            if (!hasStops) {
                int[] colors = CoroutineLauncher.defaultColors;
                stops = new GradientStops(null, colors);
            } else {
                int[] colors = ListItemKt.gradientColors(startColor, endColor);
                float[] positions = new float[17];
                for (int i = 0; i < 17; i++) {
                    // Positions step by 1/16 from 0 to 1 inclusive; SweepGradient requires the
                    // colors array to have the same length.
                    positions[i] = (float) i / (float) 16;
                }
                stops = new GradientStops(positions, colors);
            }
            shader = new SweepGradient(0.5f * (float) width, 0.5f * (float) height, stops.colors, stops.positions);
            cachedGradientWidth = width;
            cachedGradientHeight = height;
            this.startColor = startColor;
            this.endColor = endColor;
            this.hasStops = hasStops;
            sweepGradient = (SweepGradient) shader;
        }

        Matrix matrix = this.matrix;
        // Reset first so rotations do not pile up across frames.
        matrix.reset();
        float rotation = 0.0f;
        if (animate) {
            // One full turn every 5600 ms of uptime; 1400 ms into a cycle gives 90 degrees.
            rotation = 360.0f * ((float) (SystemClock.uptimeMillis() % 5600L) / 5600.0f);
        }
        matrix.postRotate(rotation, (float) width * 0.5f, (float) height * 0.5f);
        shader.setLocalMatrix(matrix);

        Paint paint = this.paint;
        paint.setShader(shader);
        paint.setAlpha(255);
        // Save and restore keep the translation from reaching later draws on the canvas.
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(saveCount);
    }
}
