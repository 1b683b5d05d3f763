/*
 * Holds a nine-patch with its scale factor and a padding Rect that starts empty.
 */
package unnamed;

import android.graphics.NinePatch;
import android.graphics.Rect;

public final class NinePatchState {
    public final NinePatch patch;
    public final float scale;
    public final Rect padding;

    public NinePatchState(NinePatch patch, float scale) {
        this.patch = patch;
        this.scale = scale;
        this.padding = new Rect();
    }
}
