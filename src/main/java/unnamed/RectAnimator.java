/*
 * Draws a rounded-rect highlight over a shape and moves it toward a focused sub-rectangle. Each
 * draw call first resets all state when the key changes, or otherwise advances a running
 * animation. It then computes a target rect, radius and inset from the focus bounds. A change of
 * target either starts a 150 ms smoothstep animation or snaps straight to it. Finally the current
 * values go to RoundRectSweepDrawer, and the returned boolean tells the caller whether the
 * animation is still running.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;

public final class RectAnimator {
    public final RoundRectSweepDrawer drawer = new RoundRectSweepDrawer();
    /**
     * The start*, current (drawRect, currentRadius, currentInset) and end* groups hold where the
     * animation began, where it is now and where it is heading. The target* values are recomputed
     * on every draw and compared with end* to detect a change.
     */
    public final RectF drawRect = new RectF();
    public float currentInset;
    public float currentRadius;
    public final RectF endRect;
    public float endInset;
    public float endRadius;
    public final RectF targetRect;
    public float targetInset;
    public float targetRadius;
    public final RectF startRect;
    public float startInset;
    public float startRadius;
    public long startTime;
    public boolean animating;
    public boolean initialized;
    /**
     * Long.MIN_VALUE and Integer.MIN_VALUE mark "nothing seen yet". The initialized flag also
     * forces a reset on the first call, even when the caller's key happens to be Long.MIN_VALUE.
     */
    public long key = Long.MIN_VALUE;
    public int lastFocusIndex = Integer.MIN_VALUE;

    public RectAnimator() {
        RectF rectF = new RectF();
        RectF rectF2 = new RectF();
        this.startRect = rectF;
        this.endRect = rectF2;
        this.targetRect = new RectF();
    }

    public static float lerp(float v0, float v1, float t) {
        return StringBuilderUtils.interpolate(v1, v0, t, v0);
    }

    public final boolean draw(Canvas canvas, long key, RectF shapeBounds, float cornerRadius, float inset, float strokeWidth, RectF focusBounds, int focusedIndex, boolean isGrid, int colorPrimary, int colorSecondary, boolean drawRoundRect, float density) {
        long now = SystemClock.uptimeMillis();
        // Stroke fallback is 5% of the shorter side (that side taken as at least 1), clamped to
        // 1.5..9. A 100x60 shape gives 60*0.05 = 3.0, and a 20x20 shape gives 1.0, which is raised
        // to 1.5.
        float effectiveStrokeWidth = strokeWidth > 0.0f ? strokeWidth : Math.max(1.5f, Math.min(9.0f, Math.max(1.0f, Math.min(shapeBounds.width(), shapeBounds.height())) * 0.05f));
        // Radius fallback is the ceiling of 6.8% of the shorter side, so a 100x60 shape gives
        // ceil(4.08) = 5.
        float effectiveTopLeftRadius = cornerRadius > 0.0f ? cornerRadius : (float) Math.ceil(Math.min(shapeBounds.width(), shapeBounds.height()) * 0.068f);
        // Inset fallback is the radius minus 90% of the stroke, at least 1. In the example above
        // that is 5 - 2.7 = 2.3.
        float effectiveInset = inset > 0.0f ? inset : Math.max(1.0f, effectiveTopLeftRadius - (effectiveStrokeWidth * 0.9f));
        // On a new key or the first call, any animation is dropped and every start, current and
        // end value snaps to the whole shape. lastFocusIndex becomes -1 so that a focus appearing
        // afterwards can animate in.
        if (!this.initialized || this.key != key) {
            this.key = key;
            this.lastFocusIndex = -1;
            this.drawRect.set(shapeBounds);
            this.startRect.set(shapeBounds);
            this.endRect.set(shapeBounds);
            this.currentRadius = effectiveTopLeftRadius;
            this.startRadius = effectiveTopLeftRadius;
            this.endRadius = effectiveTopLeftRadius;
            this.currentInset = effectiveInset;
            this.startInset = effectiveInset;
            this.endInset = effectiveInset;
            this.startTime = now;
            this.animating = false;
            this.initialized = true;
        } else if (this.animating) {
            advance(now);
        }
        // Without a focused index or non-empty focus bounds, the target is the whole shape.
        if (focusedIndex < 0 || focusBounds == null || focusBounds.isEmpty()) {
            this.targetRect.set(shapeBounds);
        } else {
            RectF bounds1 = this.targetRect;
            // The focus rect grows by 3 px per density unit, with density floored at 0.5, and is
            // then clipped to the shape. At density 2 it grows by 6 px on each side.
            float expand = Math.max(density, 0.5f) * 3.0f;
            bounds1.set(focusBounds);
            bounds1.inset(-expand, -expand);
            bounds1.set(Math.max(shapeBounds.left, bounds1.left), Math.max(shapeBounds.top, bounds1.top), Math.min(shapeBounds.right, bounds1.right), Math.min(shapeBounds.bottom, bounds1.bottom));
        }
        if (focusedIndex < 0 || focusBounds == null || focusBounds.isEmpty()) {
            this.targetRadius = effectiveTopLeftRadius;
            this.targetInset = effectiveInset;
        } else {
            // The focused radius is the ceiling of 8.2% of the clipped target's shorter side, at
            // least 4. A 50x40 target gives ceil(3.28) = 4, and the inset is then max(1, 4 -
            // 0.9*stroke).
            float focusedRadius = (float) Math.ceil(Math.min(this.targetRect.width(), this.targetRect.height()) * 0.082f);
            this.targetRadius = Math.max(4.0f, focusedRadius);
            float targetInset2 = this.targetRadius - (effectiveStrokeWidth * 0.9f);
            this.targetInset = Math.max(1.0f, targetInset2);
        }
        // A retarget happens on any change of focus index, end rect, radius or inset. When nothing
        // changed, a running animation simply continues.
        if (this.lastFocusIndex != focusedIndex || this.endRect.left != this.targetRect.left || this.endRect.top != this.targetRect.top || this.endRect.right != this.targetRect.right || this.endRect.bottom != this.targetRect.bottom || this.endRadius != this.targetRadius || this.endInset != this.targetInset) {
            // Animate only when focus first appears in grid mode; otherwise jump straight to the target.
            boolean startAnimation = isGrid && this.lastFocusIndex < 0 && focusedIndex >= 0;
            this.lastFocusIndex = focusedIndex;
            this.endRect.set(this.targetRect);
            RectF end = this.endRect;
            this.endRadius = this.targetRadius;
            this.endInset = this.targetInset;
            // The animation starts from the values drawn on the previous frame, so it continues
            // from wherever the highlight currently is.
            if (startAnimation) {
                this.startTime = now;
                this.startRect.set(this.drawRect);
                this.startRadius = this.currentRadius;
                this.startInset = this.currentInset;
                this.animating = true;
            } else {
                // Snap path: start, current and end all become the target, and the animation
                // stops.
                this.startTime = now;
                this.drawRect.set(end);
                this.startRect.set(end);
                this.startRadius = this.endRadius;
                this.currentRadius = this.endRadius;
                this.startInset = this.endInset;
                this.currentInset = this.endInset;
                this.animating = false;
            }
        }
        // This second advance fixes drawRect for this frame. A just-started animation has 0 ms
        // elapsed, so it draws its start values.
        if (this.animating) {
            advance(now);
        }
        this.drawer.drawRoundRect(canvas, this.drawRect, this.currentRadius, effectiveStrokeWidth, this.currentInset, isGrid, colorPrimary, colorSecondary, drawRoundRect, 0.9f);
        return this.animating;
    }

    public final void advance(long now) {
        // Progress is elapsed milliseconds divided by 150, clamped to [0,1]. At 75 ms progress is
        // 0.5, and smoothstep gives (3-1)*0.25 = 0.5. At 30 ms progress is 0.2, which eases to
        // (3-0.4)*0.04 = 0.104.
        float progress = MathUtil.clamp((now - this.startTime) / 150.0f, 0.0f, 1.0f);
        // Smoothstep easing.
        float t = (3.0f - 2.0f * progress) * (progress * progress);
        float left = lerp(this.startRect.left, this.endRect.left, t);
        float top = lerp(this.startRect.top, this.endRect.top, t);
        float right = lerp(this.startRect.right, this.endRect.right, t);
        float bottom = lerp(this.startRect.bottom, this.endRect.bottom, t);
        this.drawRect.set(left, top, right, bottom);
        this.currentRadius = lerp(this.startRadius, this.endRadius, t);
        this.currentInset = lerp(this.startInset, this.endInset, t);
        // The animation ends only after a frame at or past 150 ms, and that frame has already
        // applied the final values at t = 1.
        if (progress >= 1.0f) {
            this.animating = false;
        }
    }
}
