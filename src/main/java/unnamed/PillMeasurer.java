/*
 * Computes and caches a vertical position and a pill-shaped bounding rectangle from a size, a
 * height and a ratio. Results are recomputed only when an input changes.
 */
package unnamed;

import android.graphics.RectF;

public final class PillMeasurer {
    public final RectF cachedBounds = new RectF();
    public float lastCentered;
    public boolean lastCount;
    public int lastHeight = -1;
    public int lastRatio = -1;
    public float lastSize = -1.0f;

    public final float measureHeight(float size, int height, boolean count) {
        // Returns the cached result when height, size and count all match the last call.
        if (lastHeight == height && size == lastSize && count == lastCount) {
            return lastCentered;
        }
        lastHeight = height;
        lastSize = size;
        lastCount = count;
        // Clears the cached bounds, so computeBounds, which checks isEmpty, rebuilds them after
        // these inputs change.
        cachedBounds.setEmpty();
        int clamped = height < 1 ? 1 : height;
        // Height is clamped to at least 1. For height 100 and size 20 the raw value is 85 - 20 =
        // 65; with count set the floor is 8, so 65 goes to blend.
        float raw = (0.85f * clamped) - size;
        float minimum = count ? clamped * 0.08f : 0.0f;
        float value = raw < minimum ? minimum : raw;
        return lastCentered = StringBuilderUtils.blend(value, minimum, 0.55f, minimum);
    }

    public final void computeBounds(RectF out, int ratio, int height, float size) {
        if (lastRatio != ratio || lastHeight != height || lastSize != size || !lastCount || cachedBounds.isEmpty()) {
            lastRatio = ratio;
            float centerY = measureHeight(size, height, true);
            Size pill = ComposerKt2.measurePill(size, ratio, height);
            // The rectangle is centered horizontally at half the ratio (ratio clamped to at least
            // 1) and vertically at measureHeight's result.
            float centerX = (ratio < 1 ? 1 : ratio) * 0.5f;
            float halfWidth = 0.5f * pill.width;
            float halfHeight = 0.5f * pill.height;
            cachedBounds.set(centerX - halfWidth, centerY - halfHeight, halfWidth + centerX, halfHeight + centerY);
        }
        out.set(cachedBounds);
    }
}
