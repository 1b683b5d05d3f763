/*
 * Wraps another media source and shows a placeholder timeline until that source reports a real
 * one, so that periods can be created before preparation. A UidReplacingTimeline translates
 * between the placeholder period uid and the real uid. createPeriod and onTimelineChanged map the
 * placeholder uid to the real one, and unmaskPeriodId maps it back for the wrapped source. Before
 * the first timeline, a created period is remembered as currentPeriod and preparation of the
 * wrapped source is started once. When the first real timeline arrives, the mapping is fixed, the
 * current period's id is rewritten and its end position is clipped.
 */
package unnamed;

import android.util.Pair;

public final class PlaceholderTimelineSource extends ForwardingSource {
    public PlaceholderPeriod currentPeriod;
    public UidReplacingTimeline timeline;
    /**
     * True only when requested and the wrapped source reports a single window.
     */
    public final boolean supportsReuse;
    /**
     * Ensures refreshSource runs at most once until resetSource clears the flag.
     */
    public boolean pendingPrepare;
    /**
     * Set by the first onTimelineChanged; afterwards periods get the real uid straight away.
     */
    public boolean timelineSet;
    public final TimelineWindow window;
    public final Period period;
    public boolean hasInitialTimeline;

    public PlaceholderTimelineSource(MediaSource mediaSource, boolean z) {
        super(mediaSource);
        this.supportsReuse = z && mediaSource.isSingleWindow();
        this.window = new TimelineWindow();
        this.period = new Period();
        // A source with its own initial timeline needs no uid replacement, so both uids are null;
        // otherwise a placeholder timeline uses the placeholder uids.
        Timeline initialTimeline = mediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            this.timeline = new UidReplacingTimeline(initialTimeline, null, null);
            this.hasInitialTimeline = true;
        } else {
            this.timeline = new UidReplacingTimeline(
                    new PlaceholderTimeline(mediaSource.getTransferListener()),
                    TimelineWindow.PLACEHOLDER_UID, UidReplacingTimeline.PLACEHOLDER_UID);
        }
    }

    @Override
    public final void onReleased() {
        // A reusable source keeps its state on release; otherwise preparation is marked pending
        // and restarted.
        if (this.supportsReuse) {
            return;
        }
        this.pendingPrepare = true;
        refreshSource();
    }

    @Override
    public final PlaceholderPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        PlaceholderPeriod placeholderPeriod = new PlaceholderPeriod(mediaPeriodId, allocator, j);
        // A period must not already be bound to a source before it is attached to the wrapped one.
        Assertions.checkState(placeholderPeriod.mediaSource == null);
        placeholderPeriod.mediaSource = this.mediaSource;
        if (this.timelineSet) {
            Object obj = mediaPeriodId.periodUid;
            // Once a real timeline is known, a placeholder uid is swapped for the real one before
            // the id is set.
            if (this.timeline.replacementUid != null && obj.equals(UidReplacingTimeline.PLACEHOLDER_UID)) {
                obj = this.timeline.replacementUid;
            }
            placeholderPeriod.setMediaPeriodId(mediaPeriodId.copyWithPeriodUid(obj));
        } else {
            // Before any timeline, the period is kept so onTimelineChanged can fix its id later;
            // preparation starts only on the first such period.
            this.currentPeriod = placeholderPeriod;
            if (!this.pendingPrepare) {
                this.pendingPrepare = true;
                refreshSource();
            }
        }
        return placeholderPeriod;
    }

    public final void updateClippingPosition(long j) {
        PlaceholderPeriod placeholderPeriod = this.currentPeriod;
        // Needs a non-null currentPeriod; a uid absent from the timeline leaves the end position
        // unchanged.
        int indexOfPeriod = this.timeline.getIndexOfPeriod(placeholderPeriod.id.periodUid);
        if (indexOfPeriod == -1) {
            return;
        }
        this.timeline.getPeriod(indexOfPeriod, this.period, false);
        long j2 = this.period.durationUs;
        // A duration equal to Long.MIN_VALUE + 1 skips the clamp. Example: duration 5,000,000 and
        // a requested 6,000,000 give 4,999,999, and a duration of 0 gives 0.
        if (j2 != -9223372036854775807L && j >= j2) {
            j = Math.max(0L, j2 - 1);
        }
        placeholderPeriod.endPositionUs = j;
    }

    @Override
    public final void releaseSourceInternal() {
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        PlaceholderPeriod placeholderPeriod = (PlaceholderPeriod) mediaPeriod;
        // Only a period that actually created an inner period releases it, through the source
        // bound in createPeriod.
        if (placeholderPeriod.mediaPeriod != null) {
            MediaSource mediaSource = placeholderPeriod.mediaSource;
            mediaSource.getClass();
            mediaSource.releasePeriod(placeholderPeriod.mediaPeriod);
        }
        // Clearing currentPeriod stops later timeline changes from clipping or re-identifying a
        // released period.
        if (mediaPeriod == this.currentPeriod) {
            this.currentPeriod = null;
        }
    }

    @Override
    public final void resetSource() {
        // Clearing both flags makes the next timeline count as the first one, and lets the next
        // createPeriod start preparation again.
        this.timelineSet = false;
        this.pendingPrepare = false;
        super.resetSource();
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        // Keeps the existing uid mapping while wrapping the timeline with the new listener, then
        // prepares the wrapped source.
        if (this.hasInitialTimeline) {
            UidReplacingTimeline uidReplacingTimeline = this.timeline;
            this.timeline = new UidReplacingTimeline(
                    new TimelineWrapper(uidReplacingTimeline.timeline, transferListener),
                    uidReplacingTimeline.originalUid, uidReplacingTimeline.replacementUid);
        } else {
            this.timeline = new UidReplacingTimeline(
                    new PlaceholderTimeline(transferListener),
                    TimelineWindow.PLACEHOLDER_UID, UidReplacingTimeline.PLACEHOLDER_UID);
        }
        this.mediaSource.prepareSourceInternal(transferListener);
    }

    @Override
    public final MediaPeriodId unmaskPeriodId(MediaPeriodId mediaPeriodId) {
        Object obj = mediaPeriodId.periodUid;
        // Inverse of the mapping in createPeriod: the real uid goes back to the placeholder uid
        // that the wrapped source knows.
        if (this.timeline.replacementUid != null && this.timeline.replacementUid.equals(obj)) {
            obj = UidReplacingTimeline.PLACEHOLDER_UID;
        }
        return mediaPeriodId.copyWithPeriodUid(obj);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline) {
        MediaPeriodId mediaPeriodId;
        UidReplacingTimeline uidReplacingTimeline;
        // Later timelines keep the uid mapping already chosen and only re-clip the current period
        // to its previous end position.
        if (this.timelineSet) {
            this.timeline = new UidReplacingTimeline(timeline,
                    this.timeline.originalUid, this.timeline.replacementUid);
            PlaceholderPeriod placeholderPeriod = this.currentPeriod;
            if (placeholderPeriod != null) {
                updateClippingPosition(placeholderPeriod.endPositionUs);
            }
            mediaPeriodId = null;
        } else if (timeline.isEmpty()) {
            if (this.hasInitialTimeline) {
                uidReplacingTimeline = new UidReplacingTimeline(timeline,
                        this.timeline.originalUid, this.timeline.replacementUid);
            } else {
                uidReplacingTimeline = new UidReplacingTimeline(timeline,
                        TimelineWindow.PLACEHOLDER_UID, UidReplacingTimeline.PLACEHOLDER_UID);
            }
            this.timeline = uidReplacingTimeline;
            mediaPeriodId = null;
        } else {
            TimelineWindow timelineWindow = this.window;
            timeline.getWindow(0, timelineWindow);
            // The requested position starts at window 0's durationUs; a pending period overrides
            // it with its window start plus the period offset, unless that sum equals the
            // projected window duration.
            long j = timelineWindow.durationUs;
            Object obj = timelineWindow.uid;
            PlaceholderPeriod placeholderPeriod2 = this.currentPeriod;
            if (placeholderPeriod2 != null) {
                long windowStartPositionUs = placeholderPeriod2.windowStartPositionUs;
                Object obj2 = placeholderPeriod2.id.periodUid;
                this.timeline.getPeriodByUid(obj2, this.period);
                long positionInWindowUs = windowStartPositionUs +
                        this.period.positionInWindowUs;
                this.timeline.getProjectedWindow(0, this.window, 0L);
                j = positionInWindowUs == this.window.durationUs ? j : positionInWindowUs;
            }
            // Resolves the requested position in the new timeline to a concrete period uid and
            // position.
            Pair<Object, Long> periodPosition =
                    timeline.getPeriodPosition(this.window, this.period, 0, j);
            Object obj3 = periodPosition.first;
            long longValue = ((Long) periodPosition.second).longValue();
            UidReplacingTimeline uidReplacingTimeline2;
            if (this.hasInitialTimeline) {
                uidReplacingTimeline2 = new UidReplacingTimeline(timeline,
                        this.timeline.originalUid, this.timeline.replacementUid);
            } else {
                // Without an initial timeline, the new window uid and the resolved period uid
                // become the mapping's two uids.
                uidReplacingTimeline2 = new UidReplacingTimeline(timeline, obj, obj3);
            }
            this.timeline = uidReplacingTimeline2;
            PlaceholderPeriod placeholderPeriod3 = this.currentPeriod;
            if (placeholderPeriod3 != null) {
                updateClippingPosition(longValue);
                MediaPeriodId mediaPeriodId2 = placeholderPeriod3.id;
                Object obj4 = mediaPeriodId2.periodUid;
                // The current period's placeholder uid is replaced now, and the new id is applied
                // only after the timeline is published.
                if (this.timeline.replacementUid != null && obj4.equals(UidReplacingTimeline.PLACEHOLDER_UID)) {
                    obj4 = this.timeline.replacementUid;
                }
                mediaPeriodId = mediaPeriodId2.copyWithPeriodUid(obj4);
            } else {
                mediaPeriodId = null;
            }
        }
        // From now on every timeline takes the first branch and keeps this mapping.
        this.hasInitialTimeline = true;
        this.timelineSet = true;
        refreshSourceInfo(this.timeline);
        if (mediaPeriodId != null) {
            PlaceholderPeriod placeholderPeriod4 = this.currentPeriod;
            placeholderPeriod4.getClass();
            placeholderPeriod4.setMediaPeriodId(mediaPeriodId);
        }
    }
}
