/*
 * Bookkeeping for a track's format and timing queues. reset empties the fs buffer state and
 * pending timestamp, then trims the formats and sampleTimes queues to the entry polled last. The
 * outcome for sampleTimes depends on whether lastFormat is already set.
 */
package unnamed;

public final class TrackTimeline {
    public final RenderResources owner;
    public final TrackCallbacks callbacks;
    public final TimestampRange timestampAdjuster;
    public final EditingState sampleTimes;
    public final EditingState formats;
    public final fs buffer;
    public cw8 pendingFormat;
    public long pendingTimestamp;
    public cw8 lastFormat;
    public long lastTimestamp;

    public TrackTimeline(RenderResources renderResources, TrackCallbacks trackCallbacks) {
        this.owner = renderResources;
        this.callbacks = trackCallbacks;
        this.timestampAdjuster = new TimestampRange();
        this.sampleTimes = new EditingState();
        this.formats = new EditingState();
        this.buffer = new fs(16);
        this.pendingFormat = cw8.e;
        this.pendingTimestamp = -9223372036854775807L;
    }

    public final void reset() {
        fs queue = this.buffer;
        queue.j = 0;
        queue.k = -1;
        queue.l = 0;
        // Back to the constructor's starting value.
        this.pendingTimestamp = -9223372036854775807L;
        EditingState formatQueue = this.formats;
        if (formatQueue.size() > 0) {
            boolean hasEntries = formatQueue.size() > 0;
            CoroutineLauncher.checkArgument(hasEntries);
            // Drops all but the entry polled last, which is re-added with 0 as its first argument.
            while (formatQueue.size() > 1) {
                formatQueue.poll();
            }
            Object o = formatQueue.poll();
            o.getClass();
            formatQueue.add(0L, (Long) o);
        }
        cw8 format = this.lastFormat;
        EditingState timeQueue = this.sampleTimes;
        // Without a lastFormat, the last entry polled from sampleTimes becomes lastFormat; with
        // one already set, sampleTimes is simply emptied.
        if (format == null) {
            if (timeQueue.size() > 0) {
                boolean hasTimes = timeQueue.size() > 0;
                CoroutineLauncher.checkArgument(hasTimes);
                while (timeQueue.size() > 1) {
                    timeQueue.poll();
                }
                Object last = timeQueue.poll();
                last.getClass();
                this.lastFormat = (cw8) last;
                return;
            }
            return;
        }
        timeQueue.clear();
    }
}
