/*
 * EdgeEffect that sets pullDistance back to 0 before each absorb, pull or release, then passes the
 * call to the platform implementation.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
    /**
     * Only ever written with 0 in this class.
     */
    public float pullDistance;
    public final float scale;

    public ScaledEdgeEffect(Context context) {
        super(context);
        // Computed once at construction from the density that Comparisons.createDensity reports
        // for the context.
        scale = Comparisons.createDensity(context).density * 1.0F;
    }

    @Override
    public final void onAbsorb(int velocity) {
        pullDistance = 0;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        // Both onPull overloads reset pullDistance the same way, whichever one the platform calls.
        pullDistance = 0;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        pullDistance = 0;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
        pullDistance = 0;
        super.onPull(deltaDistance);
    }
}
