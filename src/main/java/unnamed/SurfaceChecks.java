/*
 * Type test for PreviewSurface; a null surface gives false.
 */
package unnamed;

import android.view.Surface;

public abstract class SurfaceChecks {

    public static boolean isPreviewSurface(Surface surface) {
        return surface instanceof PreviewSurface;
    }
}
