/*
 * Player event listener in which every callback except onPlayerCommandsChanged has an empty
 * default, so implementers override only the events they handle. onPlayerCommandsChanged takes a
 * PlaybackFailure and must be implemented. AssetTrackListener uses it to forward errors and also
 * overrides the track-info and timeline callbacks.
 */
package unnamed;

import java.util.List;

public interface PlayerEventListener2 {
    default void onAvailableCommandsChanged(PlayerCommands commands) {
    }

    default void onTracksChanged(TrackSet tracks) {
    }

    default void onMediaItemTransition(MediaEntry mediaItem, int reason) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onMediaMetadataChanged(MetadataInfo metadata) {
    }

    default void onVideoSizeChanged(VideoDimensions size) {
    }

    /**
     * One of two onCues overloads; the argument's static type chooses between this CueGroupInfo
     * form and the raw List form.
     */
    default void onCues(CueGroupInfo cues) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onAudioAttributesChanged(AudioAttrs attributes) {
    }

    default void onTracksInfoChanged(TrackInfo tracks) {
    }

    default void onPlayerErrorChanged(PlaybackFailure error) {
    }

    default void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    default void onDeviceInfoChanged(DeviceDetails deviceInfo) {
    }

    default void onTimelineChanged(MediaTimeline timeline, int reason) {
    }

    default void onSeekProcessed() {
    }

    default void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    default void onCues(List cues) {
    }

    /**
     * The reason comes before the flag here, so argument order matters for implementers.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPlayerStateChanged(PlayerStatus state) {
    }

    /**
     * The only abstract method; it receives a PlaybackFailure.
     */
    void onPlayerCommandsChanged(PlaybackFailure error);
}
