/*
 * Builds a set of cubic Bezier easing curves once, in the static initializer, when the class is
 * first loaded. Each curve is given as the two inner control points x1, y1, x2, y2, while the end
 * points stay fixed at (0, 0) and (1, 1). easeOutCurve is the one kept in a field for other code
 * to use.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;

// Predefined cubic Bezier easing curves
public abstract class EasingCurves {
    /**
     * Control points (0, 0) and (0.58, 1) make the curve start at full speed and slow down toward
     * the end.
     */
    public final static CubicBezierEasing easeOutCurve;

    static {
        new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f);
        easeOutCurve = new CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f);
        new CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f);
        new CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f);
        new CubicBezierEasing(0.12f, 0.0f, 0.39f, 0.0f);
        new CubicBezierEasing(0.61f, 1.0f, 0.88f, 1.0f);
        new CubicBezierEasing(0.37f, 0.0f, 0.63f, 1.0f);
        new CubicBezierEasing(0.32f, 0.0f, 0.67f, 0.0f);
        new CubicBezierEasing(0.33f, 1.0f, 0.68f, 1.0f);
        new CubicBezierEasing(0.65f, 0.0f, 0.35f, 1.0f);
        new CubicBezierEasing(0.64f, 0.0f, 0.78f, 0.0f);
        new CubicBezierEasing(0.22f, 1.0f, 0.36f, 1.0f);
        new CubicBezierEasing(0.83f, 0.0f, 0.17f, 1.0f);
        new CubicBezierEasing(0.55f, 0.0f, 1.0f, 0.45f);
        new CubicBezierEasing(0.0f, 0.55f, 0.45f, 1.0f);
        new CubicBezierEasing(0.85f, 0.0f, 0.15f, 1.0f);
        new CubicBezierEasing(0.11f, 0.0f, 0.5f, 0.0f);
        new CubicBezierEasing(0.5f, 1.0f, 0.89f, 1.0f);
        new CubicBezierEasing(0.45f, 0.0f, 0.55f, 1.0f);
        new CubicBezierEasing(0.5f, 0.0f, 0.75f, 0.0f);
        new CubicBezierEasing(0.25f, 1.0f, 0.5f, 1.0f);
        new CubicBezierEasing(0.76f, 0.0f, 0.24f, 1.0f);
        new CubicBezierEasing(0.7f, 0.0f, 0.84f, 0.0f);
        new CubicBezierEasing(0.16f, 1.0f, 0.3f, 1.0f);
        new CubicBezierEasing(0.87f, 0.0f, 0.13f, 1.0f);
        new CubicBezierEasing(0.36f, 0.0f, 0.66f, -0.56f);
        new CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f);
        new CubicBezierEasing(0.68f, -0.6f, 0.32f, 1.6f);
    }
}
