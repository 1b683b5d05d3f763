/*
 * Contract for one playable period of media: prepare it with a callback, report track groups and
 * prepare errors, select tracks into stream slots, seek, discard buffered data and read
 * discontinuities.
 */
package unnamed;

public interface MediaPeriod
        extends SearchQuery {
    long selectTracks(TrackSelectionEntry[] trackSelections, boolean[] mayRetainStreamFlags, StreamSlot[] streams, boolean[] streamResetFlags, long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekParameters);

    void maybeThrowPrepareError();

    long seekToUs(long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();

    void prepare(SearchResultSink callback, long positionUs);

    TrackGroupSet getTrackGroups();
}
