/*
 * Static one-line wrappers around Android framework calls for text selection requests, render
 * effects, media metrics builders, scroll capture targets and network requests. Each method passes
 * its arguments to a single framework call and returns the result or nothing, and the class holds
 * no state.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.net.NetworkRequest;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.textclassifier.TextSelection;

public abstract class PlatformBuilders {

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        // Asks the text classifier to include a text classification with the selection result.
        builder.setIncludeTextClassification(true);
    }

    public static RenderEffect zeroOffsetEffect() {
        // An offset of (0, 0) gives an effect that leaves content where it is.
        return RenderEffect.createOffsetEffect(0f, 0f);
    }

    public static RenderEffect blendEffect(RenderEffect t,
                                           RenderEffect s) {
        // t is the destination and s the source; with DST_ATOP the output keeps the coverage of s
        // and shows t drawn over s inside it.
        return RenderEffect.createBlendModeEffect(t, s, BlendMode.DST_ATOP);
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(TargetView view,
                                                             Rect rect,
                                                             Point pt,
                                                             ScrollCaptureCallback cb) {
        // Passes all four arguments straight to the framework constructor.
        return new ScrollCaptureTarget(view, rect, pt, cb);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect effect) {
        renderNode.setRenderEffect(effect);
    }

    public static void resetTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder,
                                           String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    public static void enableOtherUidNetworks(NetworkRequest.Builder builder) {
        // The request also matches networks that belong to other UIDs.
        builder.setIncludeOtherUidNetworks(true);
    }
}
