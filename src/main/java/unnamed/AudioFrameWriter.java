/*
 * Buffers raw PCM bytes read from a MediaInput and writes them to a SampleWriter as samples of
 * whole frames, timestamped from a running frame count. initialize publishes a seek map to the
 * LayerController and the track format to the output. reset sets the base position and clears both
 * counters. readSamples is then called repeatedly with the bytes still left in the stream.
 */
package unnamed;

import java.math.RoundingMode;

public final class AudioFrameWriter implements AudioOutputWriter {
    public int bufferedBytes;
    public final int bufferSize;
    public long framesWritten;
    public final EditingBuffer format;
    public final SampleWriter output;
    public long streamPosition;
    public final LayerController sink;
    public final TrackFormat encoder;

    public AudioFrameWriter(LayerController sink, SampleWriter output, EditingBuffer format, String language, int selectionFlags) throws MediaFormatException {
        this.sink = sink;
        this.output = output;
        this.format = format;
        int channelCount = format.channelCount;
        int sampleRate = format.sampleRate;
        // Bytes per frame: 16-bit stereo gives 16 * 2 / 8 = 4. The header's blockAlign must match
        // it, or construction fails with MediaFormatException.
        int blockSize = format.bitsPerSample * channelCount / 8;
        int bytesPerSecond = format.blockAlign;
        if (bytesPerSecond != blockSize) {
            throw MediaFormatException.create(null, "Expected block size: " + blockSize + "; got: " + bytesPerSecond);
        }
        int bitrate = sampleRate * blockSize * 8;
        // Holds about a tenth of a second of audio and never less than one frame: 44100 Hz with
        // 4-byte frames gives max(4, 176400 / 10) = 17640 bytes.
        this.bufferSize = Math.max(blockSize, (sampleRate * blockSize) / 10);
        FormatBuilder builder = new FormatBuilder();
        builder.language = Util.normalizeLanguage(language);
        builder.averageBitrate = bitrate;
        builder.peakBitrate = bitrate;
        builder.maxInputSize = bufferSize;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.selectionFlags = selectionFlags;
        encoder = new TrackFormat(builder);
    }

    @Override // unnamed.AudioOutputWriter
    public final void reset(long offset) {
        streamPosition = offset;
        bufferedBytes = 0;
        framesWritten = 0L;
    }

    @Override // unnamed.AudioOutputWriter
    public final boolean readSamples(MediaInput input, long bytesLeft) {
        // Stops when the buffer is full or the caller's byte budget is spent. A read result of -1
        // ends input by zeroing the budget.
        while (bytesLeft > 0) {
            if (this.bufferedBytes >= this.bufferSize) {
                break;
            }
            int toRead = (int) Math.min(this.bufferSize - this.bufferedBytes, bytesLeft);
            int bytesRead = this.output.readBuffer(input, toRead, true);
            if (bytesRead == -1) {
                bytesLeft = 0;
            } else {
                this.bufferedBytes += bytesRead;
                bytesLeft -= bytesRead;
            }
        }
        int frameSize = this.format.blockAlign;
        // Only whole frames are written out; a trailing partial frame stays counted in
        // bufferedBytes for the next call.
        int frameCount = this.bufferedBytes / frameSize;
        if (frameCount > 0) {
            long startPosition = this.streamPosition;
            long written = this.framesWritten;
            EditingBuffer currentFormat = this.format;
            int apiLevel = ArrayUtils.apiLevel;
            // The timestamp is the base position plus the frames already written, converted to
            // microseconds and rounded down: 44100 frames at 44100 Hz add 1000000.
            long timeUs = startPosition + ArrayUtils.scale(written, 1000000L, currentFormat.sampleRate, RoundingMode.FLOOR);
            int remaining = this.bufferedBytes - (frameCount * frameSize);
            this.output.writeSample(timeUs, 1, frameCount * frameSize, remaining, null);
            this.framesWritten += frameCount;
            this.bufferedBytes = remaining;
        }
        // True once the budget is spent or input ended; false when the loop stopped early because
        // the buffer filled.
        return bytesLeft <= 0;
    }

    @Override // unnamed.AudioOutputWriter
    public final void initialize(long position, int flags) {
        AudioSeekMap seekMap = new AudioSeekMap(this.format, 1, flags, position);
        this.sink.setSeekMap(seekMap);
        this.output.setListener(this.encoder);
    }
}
