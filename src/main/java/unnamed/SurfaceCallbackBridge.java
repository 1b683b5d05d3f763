/*
 * Forwards surface lifecycle events from either a SurfaceHolder or a TextureView to a
 * VideoSurfaceView. It reports every size through n(width, height) and reports 0 by 0 on
 * destruction. On the TextureView path it wraps the SurfaceTexture in a new Surface, passes it to
 * x and stores it in M, then passes null to x when the texture goes away.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackBridge implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public final VideoSurfaceView surfaceHost;

    public SurfaceCallbackBridge(VideoSurfaceView videoSurfaceView) {
        this.surfaceHost = videoSurfaceView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHost.n(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.surfaceHost.n(0, 0);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface surface2 = new Surface(surface);
        this.surfaceHost.x(surface2);
        this.surfaceHost.M = surface2;
        this.surfaceHost.n(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        this.surfaceHost.n(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.surfaceHost.x(null);
        this.surfaceHost.n(0, 0);
        // Returning true tells TextureView it may release the SurfaceTexture now.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
