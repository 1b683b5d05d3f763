/*
 * Abstract base holding an Android RenderEffect field and declaring getRenderEffect for
 * subclasses.
 */
package unnamed;

import android.graphics.RenderEffect;

public abstract class RenderEffectProvider {

    public RenderEffect renderEffect;
    public abstract RenderEffect getRenderEffect();

    public RenderEffectProvider() {
    }

}
