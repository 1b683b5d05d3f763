/*
 * Maps between playback time and byte position using two parallel tables, timesUs and positions,
 * where entry i pairs a time with the position it starts at. getTimeUs searches positions and
 * reads timesUs at the found index, while getSeekPoints searches timesUs and may also return the
 * following entry. Duration, data end position and bitrate are stored as given and passed through.
 */
package unnamed;

public final class ChunkIndexSeekMap implements SeekIndex {
    /**
     * Must be ascending and the same length as positions, since both arrays are binary-searched
     * and read at a shared index; the constructor keeps the caller's arrays as given.
     */
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long dataEndPosition;
    public final int averageBitrate;

    public ChunkIndexSeekMap(long[] timesUs, long[] positions, long durationUs, long dataEndPosition, int averageBitrate) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        this.averageBitrate = averageBitrate;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getTimeUs(long position) {
        return this.timesUs[ArrayUtils.binarySearchFloor(this.positions, position, true)];
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long[] timesUs = this.timesUs;
        int index = ArrayUtils.binarySearchFloor(timesUs, timeUs, true);
        long foundTimeUs = timesUs[index];
        long[] positions = this.positions;
        SeekPoint seekPoint = new SeekPoint(foundTimeUs, positions[index]);
        // Example with timesUs {0, 1000, 2000}: if the search for 1500 gives index 1, then 1000 is
        // below 1500 and not the last entry, so the pair is (1000, 2000). A request that lands
        // exactly on 1000, or past the last entry, gives one point twice.
        if (foundTimeUs < timeUs && index != timesUs.length - 1) {
            int next = index + 1;
            SeekPoint nextSeekPoint = new SeekPoint(timesUs[next], positions[next]);
            return new SeekPoints(seekPoint, nextSeekPoint);
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
