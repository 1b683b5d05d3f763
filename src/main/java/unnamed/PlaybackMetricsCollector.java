/*
 * Gathers playback metrics for the active session and reports them, together with track-change
 * events, to an Android PlaybackSession. updateTimelineMetrics fills the pending metrics builder
 * with stream source, duration and playback type. finishReport adds the error, frame-drop,
 * underrun and per-session totals, sends the result if anything is pending, and then resets all
 * per-report state. onSessionFinished triggers that flush for the active non-ad session and
 * removes the session from both total maps. reportTrackChange builds and sends each track-change
 * event at once, timed from the collector's creation.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;

public final class PlaybackMetricsCollector {
    public final PlaybackSession playbackSession;
    public int droppedFrames;
    public int stallCount;
    public final SessionManager sessionManager;
    public final Context context;
    /**
     * Set whenever something is recorded for the current report; finishReport sends only when this
     * flag and a builder are both present, and always clears it.
     */
    public boolean hasPendingReport;
    /**
     * The elapsed-realtime baseline taken at construction; track-change times are offsets from it.
     */
    public final long createdRealtimeMs;
    public Format videoFormat;
    public boolean isFinished;
    public String activeSessionId;
    public Format textFormat;
    public boolean isBuffering;
    public final Period period;
    public int audioUnderruns;
    public int videoFrameDrops;
    public int rebufferCount;
    public int errorCount;
    public PlaybackState playbackState;
    public int currentState;
    public SessionInfo textSession;
    public PlaybackMetrics.Builder metricsBuilder;
    public final Window2 window;
    public Format audioFormat;
    public SessionInfo audioSession;
    /**
     * These two maps hold per-session Long totals keyed by session id; finishReport reads them for
     * the active id and reports 0 for an absent entry.
     */
    public final HashMap sessionsById;
    public final HashMap sessionsByKey;
    public SessionInfo videoSession;

    public PlaybackMetricsCollector(Context context, PlaybackSession playbackSession) {
        // Holds the application context, which outlives any activity context passed in.
        this.context = context.getApplicationContext();
        this.playbackSession = playbackSession;
        this.window = new Window2();
        this.period = new Period();
        this.sessionsById = new HashMap<>();
        this.sessionsByKey = new HashMap<>();
        this.createdRealtimeMs = SystemClock.elapsedRealtime();
        this.droppedFrames = 0;
        this.stallCount = 0;
        this.sessionManager = new SessionManager();
        // Registers as the session manager's listener only after the maps, window and period
        // exist.
        this.sessionManager.listener = this;
    }

    public final boolean isCurrentSession(SessionInfo sessionInfo) {
        if (sessionInfo != null) {
            String sessionId = (String) sessionInfo.sessionId;
            SessionManager sessionManager = this.sessionManager;
            String currentSessionId;
            // Reads the manager's current id while holding the manager's monitor; a null
            // sessionInfo or a different id gives false.
            synchronized (sessionManager) {
                currentSessionId = sessionManager.currentSessionId;
            }
            if (sessionId.equals(currentSessionId)) {
                return true;
            }
        }
        return false;
    }

    public final void finishReport() {
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        // With no builder or nothing pending, nothing is sent, but the reset below still runs.
        if (builder != null && this.hasPendingReport) {
            MetricsBuilders.setErrorCount(builder, this.errorCount);
            MetricsBuilders.setVideoFrameDrops(this.metricsBuilder, this.videoFrameDrops);
            MetricsBuilders.setAudioUnderruns(this.metricsBuilder, this.audioUnderruns);
            Long keyedTotal = (Long) this.sessionsByKey.get(this.activeSessionId);
            MetricsBuilders.setKeyedTotal(this.metricsBuilder, keyedTotal == null ? 0L : keyedTotal.longValue());
            Long idTotal = (Long) this.sessionsById.get(this.activeSessionId);
            MetricsBuilders.setIdTotal(this.metricsBuilder, idTotal == null ? 0L : idTotal.longValue());
            // The flag is 1 only when an id total exists and is positive; a missing total or one
            // of 0 gives 0.
            MetricsBuilders.setHasIdTotal(this.metricsBuilder, (idTotal == null || idTotal.longValue() <= 0) ? 0 : 1);
            this.playbackSession.reportPlaybackMetrics(this.metricsBuilder.build());
        }
        // The reset is unconditional, so the next session starts from an empty report with zeroed
        // counters and no formats.
        this.metricsBuilder = null;
        this.activeSessionId = null;
        this.errorCount = 0;
        this.videoFrameDrops = 0;
        this.audioUnderruns = 0;
        this.audioFormat = null;
        this.videoFormat = null;
        this.textFormat = null;
        this.hasPendingReport = false;
    }

    public final void updateTimelineMetrics(Timeline timeline, MediaPeriodId mediaPeriodId) {
        int periodIndex;
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        // A null period id, or a period missing from the timeline, leaves the builder and the
        // pending flag untouched.
        if (mediaPeriodId == null || (periodIndex = timeline.indexOf(mediaPeriodId.periodUid)) == -1) {
            return;
        }
        int i = 0;
        // Fills the collector's shared period and window objects; their contents are only valid
        // until the next call.
        timeline.getPeriod(periodIndex, this.period, false);
        int windowIndex = this.period.windowIndex;
        Window2 window2 = this.window;
        timeline.getWindow(windowIndex, window2);
        MediaItemConfig mediaItemConfig = window2.mediaItem.config;
        if (mediaItemConfig != null) {
            // Inferred type 0 becomes 3, 1 becomes 5, 2 becomes 4, and any other value becomes 1;
            // without a media config the source stays 0.
            int contentType = ArrayUtils.inferContentType(mediaItemConfig.uri, mediaItemConfig.mimeType);
            // Maps the inferred content type to the stream source value reported in the metrics
            i = contentType != 0 ? contentType != 1 ? contentType != 2 ? 1 : 4 : 5 : 3;
        }
        MetricsBuilders.setStreamSource(builder, i);
        // The duration is set only when it differs from -9223372036854775807 and the window is not
        // a placeholder, not dynamic and not live.
        if (window2.durationUs != -9223372036854775807L && !window2.placeholder && !window2.dynamic && !window2.isLive()) {
            MetricsBuilders.setMediaDuration(builder, ArrayUtils.usToMs(window2.durationUs));
        }
        // The playback type is 2 for a live window and 1 otherwise.
        MetricsBuilders.setPlaybackType(builder, !window2.isLive() ? 1 : 2);
        this.hasPendingReport = true;
    }

    public final void onSessionFinished(LayoutSpanState layoutSpanState, String sessionId) {
        MediaPeriodId mediaPeriodId = layoutSpanState.mediaPeriodId;
        // An ad period never flushes the report, even for the active id, but the session's totals
        // are removed either way.
        if ((mediaPeriodId == null || !mediaPeriodId.isAd()) && sessionId.equals(this.activeSessionId)) {
            finishReport();
        }
        this.sessionsByKey.remove(sessionId);
        this.sessionsById.remove(sessionId);
    }

    public final void reportTrackChange(int type, long realtimeMs, Format format) {
        // The event time is relative to construction; created at 10000 ms and called with 12500
        // ms, the event records 2500.
        TrackChangeEvent.Builder builder = MetricsBuilders.newTrackChangeBuilder(type).setTimeSinceCreatedMillis(realtimeMs - this.createdRealtimeMs);
        // A null format reports the track as off; otherwise each field is copied only when known,
        // with -1, -1.0 or null counting as unknown.
        if (format != null) {
            MetricsBuilderHelpers.setTrackOn(builder);
            MetricsBuilderHelpers.setTrackChangeReason(builder, 2);
            String containerMimeType = format.containerMimeType;
            if (containerMimeType != null) {
                MetricsBuilderHelpers.setContainerMimeType(builder, containerMimeType);
            }
            String sampleMimeType = format.sampleMimeType;
            if (sampleMimeType != null) {
                MetricsBuilderHelpers.setSampleMimeType(builder, sampleMimeType);
            }
            String codecs = format.codecs;
            if (codecs != null) {
                MetricsBuilderHelpers.setCodecName(builder, codecs);
            }
            int bitrate = format.bitrate;
            if (bitrate != -1) {
                MetricsBuilderHelpers.setBitrate(builder, bitrate);
            }
            int width = format.width;
            if (width != -1) {
                MetricsBuilderHelpers.setWidth(builder, width);
            }
            int height = format.height;
            if (height != -1) {
                MetricsBuilderHelpers.setHeight(builder, height);
            }
            int channelCount = format.channelCount;
            if (channelCount != -1) {
                MetricsBuilderHelpers.setChannelCount(builder, channelCount);
            }
            int sampleRate = format.sampleRate;
            if (sampleRate != -1) {
                MetricsBuilders.setAudioSampleRate(builder, sampleRate);
            }
            String language = format.language;
            if (language != null) {
                // Splits a language tag such as "en-US" into language and region
                String[] parts = language.split("-", -1);
                // Without a hyphen the region is null and only the language is set; the limit of
                // -1 keeps trailing empty parts, so "en-" still sets an empty region.
                Pair pair = Pair.create(parts[0], parts.length >= 2 ? parts[1] : null);
                MetricsBuilders.setLanguage(builder, (String) pair.first);
                Object region = pair.second;
                if (region != null) {
                    PlatformBuilders.setLanguageRegion(builder, (String) region);
                }
            }
            float frameRate = format.frameRate;
            if (frameRate != -1.0f) {
                PlatformBuilders.setVideoFrameRate(builder, frameRate);
            }
        } else {
            PlatformBuilders.setTrackOff(builder);
        }
        // Marks the report as pending even though this event is sent immediately below.
        this.hasPendingReport = true;
        this.playbackSession.reportTrackChangeEvent(builder.build());
    }
}
