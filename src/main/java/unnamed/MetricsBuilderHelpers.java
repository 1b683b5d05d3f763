/*
 * Static one-line wrappers around Android platform calls: media-metrics session and builder
 * setters for playback and track-change events, plus app-widget host resizing. Each method
 * forwards its arguments to exactly one platform call and returns nothing beyond what that call
 * returns. The builder methods mutate the passed builder in place, so callers still build the
 * event themselves.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;

import java.util.List;

public abstract class MetricsBuilderHelpers {

    public static boolean isNoneSession(LogSessionId sessionId) {
        // Compares by value against the platform's no-session sentinel; a null sessionId throws
        // rather than counting as none.
        return sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void applyDrmType(PlaybackMetrics.Builder builder, int type) {
        builder.setDrmType(type);
    }

    public static void updateWidgetSize(AppWidgetHostView hostView, List sizes) {
        // Uses the overload that takes a list of sizes with empty options, so the list should hold
        // SizeF entries.
        hostView.updateAppWidgetSize(Bundle.EMPTY, sizes);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int count) {
        builder.setChannelCount(count);
    }

    public static void applyTrackStateActive(TrackChangeEvent.Builder builder) {
        // Only the on state is offered here; a track turning off needs a direct builder call.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        // reason is passed through unchecked and should be one of TrackChangeEvent's
        // TRACK_CHANGE_REASON constants.
        builder.setTrackChangeReason(reason);
    }
}
