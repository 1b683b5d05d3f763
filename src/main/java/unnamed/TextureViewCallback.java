/*
 * Creates or reuses a TextureView for a VideoSurfaceView. Kind 0 builds a non-opaque view from the
 * given Context and returns it. Any other kind receives an existing view and returns Unit. Both
 * store the view in views[0] and attach it to surfaceView, so views[0] holds the most recent view
 * for any holder of that array.
 */
package unnamed;

import android.content.Context;
import android.view.TextureView;

public final class TextureViewCallback implements Function1 {
    public final int kind;
    public final TextureView[] views;
    public final VideoSurfaceView surfaceView;

    public TextureViewCallback(TextureView[] textureViewArr, VideoSurfaceView videoSurfaceView, int i) {
        this.kind = i;
        this.views = textureViewArr;
        this.surfaceView = videoSurfaceView;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        VideoSurfaceView videoSurfaceView = this.surfaceView;
        TextureView[] textureViews = this.views;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                TextureView textureView = new TextureView(context);
                textureView.setOpaque(false);
                textureViews[0] = textureView;
                videoSurfaceView.attachView(textureView);
                return textureView;
            default:
                TextureView textureView2 = (TextureView) obj;
                textureViews[0] = textureView2;
                videoSurfaceView.attachView(textureView2);
                return Unit.INSTANCE;
        }
    }
}
