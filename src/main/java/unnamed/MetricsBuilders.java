/*
 * Wraps setters and constructors of the platform media-metrics builders in static methods. Callers
 * fill playback metrics, track-change, network and playback-state events through one place. Each
 * setter mutates the builder passed in, and the caller keeps that builder and builds it
 * afterwards. These platform classes exist only from API level 31, so every call must sit behind a
 * version check.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilders {
    /**
     * Durations passed to these helpers are in milliseconds, as the platform setter names state.
     */
    public static void withMediaDuration(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }

    public static void withStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void withStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void withPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    /**
     * Unlike the void setters, this method and withPlayerVersion return the builder, letting
     * callers chain the fixed player name and version strings.
     */
    public static PlaybackMetrics.Builder withDefaultPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The track type is fixed at construction, since the platform builder takes it only through
     * its constructor.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void withAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void withNetworkTransferDuration(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }

    public static void withAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void withLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.3.1");
    }

    public static void withVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    /**
     * Byte and frame counts are forwarded as given, with no range checks here.
     */
    public static void withNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
        builder.setNetworkBytesRead(bytes);
    }

    public static void withVideoFramesPlayed(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesPlayed(count);
    }
}
