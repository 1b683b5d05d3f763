/*
 * Turns one keyframe and a progress fraction into a boxed value for the base class ni4, with kind
 * choosing integer, float or shape output. The integer and float paths need both the keyframe's b
 * and c values, and they log a warning and yield zero when either is null. Kind 2 and float output
 * store the unboxed pair on the keyframe itself (k and l, or i and j), so later frames reuse those
 * numbers.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Keyframe animation whose value type depends on {@code kind}: 0 and 2 yield integers,
 * 1 yields floats and any other kind yields shape data.
 */
public final class KeyframeValueAnimation extends ni4 {
    /**
     * Fixed at construction and read by both e and interpolateInt. Kinds 0 and 2 share the same
     * branch in e but interpolate differently.
     */
    public final int kind;

    public KeyframeValueAnimation(int i, List keyframes) {
        super(keyframes);
        this.kind = i;
    }

    @Override
    public final Object e(mi4 keyframe, float keyframeProgress) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(interpolateInt(keyframe, keyframeProgress));
            case 1:
                return Float.valueOf(interpolateFloat(keyframe, keyframeProgress));
            case 2:
                return Integer.valueOf(interpolateInt(keyframe, keyframeProgress));
            default:
                // Shape data is never blended. c is returned only when progress is exactly 1.0 and
                // c is non-null; at 0.99, or when c is null, b is returned.
                if (keyframeProgress == 1.0f) {
                    Object obj = keyframe.c;
                    if (obj != null) {
                        return (kx1) obj;
                    }
                }
                return (kx1) keyframe.b;
        }
    }

    /**
     * Uses the float path whatever the kind is, so it needs keyframes that hold Float values.
     */
    public float getCurrentValue() {
        return interpolateFloat(c.f(), b());
    }

    public int interpolateInt(mi4 keyframe, float f) {
        int i;
        switch (this.kind) {
            case 0:
                if (keyframe.b == null || keyframe.c == null) {
                    CoroutineLog.warn("Missing values for keyframe.");
                    return 0;
                }
                // Kind 0 unboxes the Integers on every call and passes the progress through od5.b
                // with bounds 0 and 1 before lerpInt.
                return ConstantsHelper.lerpInt(od5.b(f, 0.0f, 1.0f), ((Integer) keyframe.b).intValue(), ((Integer) keyframe.c).intValue());
            default:
                Object obj = keyframe.b;
                if (obj == null || keyframe.c == null) {
                    CoroutineLog.warn("Missing values for keyframe.");
                    return 0;
                }
                // 784923401 marks a cached value that has not been filled yet
                if (keyframe.k == 784923401) {
                    keyframe.k = ((Integer) obj).intValue();
                }
                int i2 = keyframe.k;
                if (keyframe.l == 784923401) {
                    keyframe.l = ((Integer) keyframe.c).intValue();
                }
                i = keyframe.l;
                PointF pointF = od5.a;
                // Truncating linear blend with no bound on f: from 10 to 20 at f = 0.25 it gives
                // (int) 12.5 = 12.
                return (int) ((f * (i - i2)) + i2);
        }
    }

    /**
     * Static, so both getCurrentValue and e can use it. After the first call on a keyframe, the
     * stored i and j feed od5.d instead of the boxed values.
     */
    public static float interpolateFloat(mi4 keyframe, float f) {
        Object obj = keyframe.b;
        if (obj == null || keyframe.c == null) {
            CoroutineLog.warn("Missing values for keyframe.");
            return 0.0f;
        }
        // -3987645.8f marks a cached value that has not been filled yet
        if (keyframe.i == -3987645.8f) {
            keyframe.i = ((Float) obj).floatValue();
        }
        float f2 = keyframe.i;
        if (keyframe.j == -3987645.8f) {
            keyframe.j = ((Float) keyframe.c).floatValue();
        }
        return od5.d(f2, keyframe.j, f);
    }
}
