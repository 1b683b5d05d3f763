/*
 * Eases out with f(t) = (t - 1)^5 + 1, the same curve for every constructor id.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ QuinticEaseOutInterpolator(int i) {
        this.$r8$classId = i;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        switch (this.$r8$classId) {
            default:
                float shifted = f - 1.0f;
                // 0 maps to 0 and 1 maps to 1. At 0.5 the result is 1 - 0.03125 = 0.96875, so most
                // of the motion happens early.
                return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
    }
}
