/*
 * Per-sample index for one track, held as parallel arrays of offsets, sizes, timestamps and flags,
 * with a lookup for the nearest flagged sync sample.
 */
package unnamed;

public final class SeekTable {
    public final long durationUs;
    public final int[] flags;
    public final int sampleCount;
    public final int startIndex;
    public final int[] sizes;
    public final long[] timestamps;
    public final TrackSource track;
    public final long[] offsets;

    public SeekTable(TrackSource trackSource, long[] offsets, int[] sizes, int startIndex, long[] timestamps, int[] flags, long durationUs) {
        // All four arrays must have equal length or construction fails; sampleCount is taken from
        // offsets.
        StdlibKt.checkArgument(sizes.length == timestamps.length);
        StdlibKt.checkArgument(offsets.length == timestamps.length);
        StdlibKt.checkArgument(flags.length == timestamps.length);
        this.track = trackSource;
        this.offsets = offsets;
        this.sizes = sizes;
        this.startIndex = startIndex;
        this.timestamps = timestamps;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        // Flag the last sample.
        if (flags.length > 0) {
            // The flags array is stored without copying, so this writes into the caller's own
            // array.
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    public final int findSyncSampleIndex(long timeUs) {
        // Starts at the index binarySearchFloor returns and scans forward for bit 1. For example,
        // flags 0,1,0,1 with a start of 2 yield 3; if no flagged sample follows the start, the
        // result is -1.
        for (int i = SearchUtils.binarySearchFloor(this.timestamps, timeUs, true); i < this.timestamps.length; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
