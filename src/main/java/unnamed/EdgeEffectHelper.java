/*
 * Static wrapper that forwards both pull values unchanged to EdgeEffect.onPull.
 */
package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectHelper {
    public static void pull(final EdgeEffect edgeEffect, final float n, final float n2) {
        edgeEffect.onPull(n, n2);
    }
}
