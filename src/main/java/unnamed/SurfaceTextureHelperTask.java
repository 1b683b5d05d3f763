/*
 * Runnable that passes its stored helper to one of four static SurfaceTextureHelper methods,
 * chosen by kind.
 */
package unnamed;

import com.discord.org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureHelperTask implements Runnable {
    public final int kind;
    public final SurfaceTextureHelper helper;

    public SurfaceTextureHelperTask(SurfaceTextureHelper surfaceTextureHelper, int i) {
        this.kind = i;
        this.helper = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 each have their own call; any other value, negative ones included, goes
        // to the default.
        switch (this.kind) {
            case 0:
                SurfaceTextureHelper.e(this.helper);
                break;
            case 1:
                SurfaceTextureHelper.f(this.helper);
                break;
            case 2:
                SurfaceTextureHelper.a(this.helper);
                break;
            default:
                SurfaceTextureHelper.g(this.helper);
                break;
        }
    }
}
