/*
 * Bridges player events to a LoaderCallback for an asset loader. Errors are wrapped and forwarded,
 * selected track types become a track count, and the first non-placeholder timeline yields a
 * duration. The shared LoaderState gates duration reporting through progressState, and its owner
 * is switched active once at least one track exists. Runtime exceptions in the track and timeline
 * handlers are caught and forwarded as errors instead of propagating to the player.
 */
package unnamed;

public final class AssetTrackListener implements PlayerEventListener2 {
    public final LoaderState loaderState;
    public final LoaderCallback callback;

    public AssetTrackListener(LoaderState loaderState, LoaderCallback callback) {
        this.loaderState = loaderState;
        this.callback = callback;
    }

    @Override  // unnamed.PlayerEventListener2
    public final void onPlayerCommandsChanged(PlaybackFailure failure) {
        CodeTable codes = ExportErrors.codesByName;
        String codeName = failure.errorCodeName();
        Object fallback = 1000;
        Object found = codes.get(codeName);
        Integer code = (Integer) (found != null ? found : fallback);
        // Every failure reaches the callback as the result of ExportErrors.wrap.
        this.callback.onError(ExportErrors.wrap(failure));
    }

    @Override  // unnamed.PlayerEventListener2
    public final void onTracksInfoChanged(TrackInfo tracks) {
        LoaderCallback callback = this.callback;
        try {
            // Counts selected track types 1 and 2, giving 0 to 2. For example, with both selected
            // the callback receives 2.
            int i = tracks.isTypeSelected(1) ? 1 : 0;
            if(tracks.isTypeSelected(2)) {
                ++i;
            }
            if(i > 0) {
                callback.onTrackCount(i);
                ((PlayerState)this.loaderState.owner).setActive(true);
                return;
            }
            // When no type is selected, the callback gets an error rather than a zero count, and
            // the owner is not activated.
            callback.onError(ExportErrors.wrap(new IllegalStateException("The asset loader has no track to output.")));
        }
        catch(RuntimeException runtimeException0) {
            callback.onError(ExportErrors.wrap(runtimeException0));
        }
    }

    @Override  // unnamed.PlayerEventListener2
    public final void onTimelineChanged(MediaTimeline timeline, int v) {
        LoaderCallback callback = this.callback;
        LoaderState state = this.loaderState;
        try {
            // Only state 1 reports a duration. Moving to 2 or 3 afterwards stops later timeline
            // updates from reporting it again.
            if(state.progressState == 1) {
                TimelineWindow window = new TimelineWindow();
                timeline.getWindow(0, window);
                // A placeholder window has no real duration yet, so the state stays 1 and the next
                // timeline is awaited.
                if(window.isPlaceholder) {
                    return;
                }
                long durationUs = window.durationUs;
                // A positive duration other than the one excluded constant gives state 2. Zero, a
                // negative value or that constant gives 3. The raw value is reported in both
                // cases.
                state.progressState = durationUs > 0L && durationUs != 0x8000000000000001L ? 2 : 3;
                callback.onDurationUs(durationUs);
            }
        }
        catch(RuntimeException runtimeException0) {
            callback.onError(ExportErrors.wrap(runtimeException0));
        }
    }
}
