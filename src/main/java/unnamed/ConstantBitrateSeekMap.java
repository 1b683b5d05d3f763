/*
 * Maps between playback time and byte offset for a stream read at a fixed bitrate, so both
 * directions scale linearly by bitrate / 8 bytes per second. When the data end is known, it bounds
 * seek targets and gives the duration.
 */
package unnamed;

public final class ConstantBitrateSeekMap implements PositionMapper, SeekTable {
    public final long dataEndPosition;
    public final long dataSize;
    public final long dataStartPosition;
    public final long durationUs;
    public final int bitrate;
    public final int bytesPerFrame;
    public final boolean isSeekable;
    public final int sampleRate;

    public ConstantBitrateSeekMap(long dataEndPosition, long dataStartPosition, AudioHeader format, boolean isSeekable) {
        int headerBitrate = format.bitrate;
        int frameSize = format.frameSize;
        this.dataEndPosition = dataEndPosition;
        this.dataStartPosition = dataStartPosition;
        // A frame size of -1 makes seek targets align to single bytes.
        this.bytesPerFrame = frameSize == -1 ? 1 : frameSize;
        this.bitrate = headerBitrate;
        this.isSeekable = isSeekable;
        if (dataEndPosition == -1) {
            this.dataSize = -1L;
            // Sentinel duration used when the data end is unknown.
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = dataEndPosition - dataStartPosition;
            // Duration is bits divided by bitrate: 1000000 bytes at 128000 bits per second gives
            // 8e12 / 128000 = 62500000 us.
            this.durationUs = Math.max(0L, this.dataSize) * 8000000 / this.bitrate;
        }
        this.sampleRate = format.bitrate;
    }

    @Override
    public final long durationUs() {
        return -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final int getSampleRate() {
        return this.sampleRate;
    }

    @Override
    public final SeekPositions getSeekPoints(long timeUs) {
        long size = this.dataSize;
        long start = this.dataStartPosition;
        // With unknown size and no seek support, only the data start at time 0 is offered.
        if (size == -1 && !this.isSeekable) {
            SeekPosition startPoint;
            return new SeekPositions(startPoint = new SeekPosition(0L, start), startPoint);
        }
        int rate = this.bitrate;
        long bytes = rate * timeUs / 8000000L;
        long frameSize = this.bytesPerFrame;
        // Rounds the byte offset down to a frame boundary: 128000 bps at 1000000 us gives 16000
        // bytes, and with 417-byte frames that becomes 38 * 417 = 15846.
        long aligned = bytes / frameSize * frameSize;
        // Clamped to the last whole frame when the size is known and never below 0, then shifted
        // by the data start.
        long seekPosition = Math.max(size != -1 ? Math.min(aligned, size - frameSize) : aligned, 0L) + start;
        long seekTimeUs = Math.max(0L, seekPosition - start) * 8000000L / rate;
        SeekPosition first = new SeekPosition(seekTimeUs, seekPosition);
        // When the aligned point falls before the target, the next frame is offered as a second
        // point. With data starting at 0, 15846 bytes (990375 us) is paired with 16263 bytes
        // (1016437 us).
        if (size != -1 && seekTimeUs < timeUs) {
            long nextPosition = seekPosition + frameSize;
            if (nextPosition < this.dataEndPosition) {
                long nextTimeUs = Math.max(0L, nextPosition - start) * 8000000L / rate;
                SeekPosition second = new SeekPosition(nextTimeUs, nextPosition);
                return new SeekPositions(first, second);
            }
        }
        return new SeekPositions(first, first);
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1 || this.isSeekable;
    }

    @Override
    public final long timeToBytes(long position) {
        // Converts a byte position to microseconds from the data start; positions before the start
        // count as 0.
        return Math.max(0L, position - this.dataStartPosition) * 8000000L / this.bitrate;
    }
}
