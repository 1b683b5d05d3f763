/*
 * Turns a keyframe pair and a progress fraction into a value of the kind chosen by type: 0 for
 * GradientStops gradients, 1 for PointF positions, 2 for FloatPair pairs. The constructor
 * allocates a single output object of that kind, and every successful interpolation overwrites and
 * returns that same object. A caller that keeps a result past the next call must copy it.
 * Mismatched gradient lengths and missing point or pair values log a message and return null
 * instead of throwing.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueEvaluator extends KeyframeBase {
    public final int type;
    public final Object value;

    public KeyframeValueEvaluator(int type, List list) {
        super(list);

        this.type = type;
        // The gradient output is sized for the largest color count among the keyframes' start
        // values, skipping null ones. Start values with 3 and 5 colors give arrays of length 5,
        // and an empty list gives length 0.
        switch (type) {
            default:
                int maxGradientColors = 0;
                for (int i = 0; i < list.size(); i++) {
                    GradientStops gradientStops = (GradientStops) ((Keyframe) list.get(i)).startValue;
                    if (gradientStops != null) {
                        maxGradientColors = Math.max(maxGradientColors, gradientStops.colors.length);
                    }
                }
                this.value = new GradientStops(new float[maxGradientColors], new int[maxGradientColors]);
                return;

            case 1:
                this.value = new PointF();
                return;

            case 2:
                this.value = new FloatPair(1.0F, 1.0F);
                return;
        }
    }

    @Override // unnamed.KeyframeBase
    public final Object interpolate(Keyframe keyframe, float endProgress) {
        switch (this.type) {
            case 0:
                GradientStops gradientStops = (GradientStops) this.value;
                GradientStops interpolatedStops = (GradientStops) keyframe.startValue;
                GradientStops stopsAtProgress = (GradientStops) keyframe.endValue;
                int[] interpolatedColors = gradientStops.colors;
                float[] interpolatedPositions = gradientStops.positions;
                // Identical endpoints, or progress at or beyond either end, copy one endpoint
                // outright with no blending.
                if (interpolatedStops.equals(stopsAtProgress)) {
                    gradientStops.copyFrom(interpolatedStops);
                } else if (endProgress <= 0.0F) {
                    gradientStops.copyFrom(interpolatedStops);
                } else if (endProgress >= 1.0F) {
                    gradientStops.copyFrom(stopsAtProgress);
                } else {
                    int[] startColors = interpolatedStops.colors;
                    int[] endColors = stopsAtProgress.colors;
                    if (startColors.length != endColors.length) {
                        CoroutineErrors.logWarning("Cannot interpolate between gradients. Lengths vary (" + startColors.length + " vs " + endColors.length + ")");
                        // Returning null here leaves the shared output holding whatever the
                        // previous call wrote.
                        return null;
                    }
                    for (int i = 0; i < startColors.length; i++) {
                        interpolatedPositions[i] = MathUtils.lerp(interpolatedStops.positions[i], stopsAtProgress.positions[i], endProgress);
                        interpolatedColors[i] = ConstantsHelper.interpolateInt(endProgress, startColors[i], endColors[i]);
                    }
                    // Pad the remaining slots with the last interpolated stop.
                    for (int i = startColors.length; i < interpolatedPositions.length; i++) {
                        // With a 5-slot output and 3 stops, slots 3 and 4 repeat slot 2's position
                        // and color, so no stale stops from an earlier, longer gradient remain.
                        interpolatedPositions[i] = interpolatedPositions[startColors.length - 1];
                        interpolatedColors[i] = interpolatedColors[startColors.length - 1];
                    }
                }
                return gradientStops;

            case 1:
                // Both axes share one progress here; interpolateWithTimes is the path that
                // supplies separate x and y progress.
                return interpolatePoint(keyframe, endProgress, endProgress);

            default:
                FloatPair floatPair = (FloatPair) this.value;
                Object startValue = keyframe.startValue;
                // Both start and end values must be present; otherwise an error is logged and null
                // returned.
                if (startValue != null) {
                    Object endValue = keyframe.endValue;
                    if (endValue != null) {
                        FloatPair startPair = (FloatPair) startValue;
                        FloatPair endPair = (FloatPair) endValue;
                        floatPair.x = MathUtils.lerp(startPair.x, endPair.x, endProgress);
                        floatPair.y = MathUtils.lerp(startPair.y, endPair.y, endProgress);
                        return floatPair;
                    }
                }
                CoroutineErrors.logError("Missing values for keyframe.");
                return null;
        }
    }

    @Override // unnamed.KeyframeBase
    public Object interpolateWithTimes(Keyframe keyframeStart, float progress, float xProgress, float yProgress) {
        switch (this.type) {
            case 1:
                return interpolatePoint(keyframeStart, xProgress, yProgress);
            default:
                // Only points use per-axis progress; gradients and pairs fall back to the base
                // class.
                return super.interpolateWithTimes(keyframeStart, progress, xProgress, yProgress);
        }
    }

    public PointF interpolatePoint(Keyframe keyframe, float xProgress, float yProgress) {
        PointF pointF = (PointF) this.value;
        Object obj = keyframe.startValue;
        if (obj != null) {
            Object obj2 = keyframe.endValue;
            if (obj2 != null) {
                PointF startPoint = (PointF) obj;
                PointF endPoint = (PointF) obj2;
                pointF.set(StringBuilderUtils.interpolate(endPoint.x, startPoint.x, xProgress, startPoint.x), StringBuilderUtils.interpolate(endPoint.y, startPoint.y, yProgress, startPoint.y));
                return pointF;
            }
        }
        CoroutineErrors.logError("Missing values for keyframe.");
        return null;
    }
}
