/*
 * Supplies a consumer with audio samples read from a decoder that the Engine builds for each media
 * source. queueInputBuffer copies one decoder output into the consumer's next input buffer, stamps
 * its time and flags, releases the output and submits. inputQueued keeps a filled buffer pending,
 * so a refused submit is retried without reading the decoder again.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class AssetLoaderAudioRenderer extends BaseAssetRenderer {
    public final Engine sourceFactory;
    /**
     * True while a filled buffer awaits acceptance; cleared only once submitInput succeeds.
     */
    public boolean inputQueued;

    public AssetLoaderAudioRenderer(Engine sourceFactory, RendererClock clock, RendererListener listener) {
        super(1, clock, listener);
        this.sourceFactory = sourceFactory;
    }

    @Override
    public boolean queueInputBuffer() throws RendererException {
        ByteBuffer buffer;
        BufferBase decoderInputBuffer;
        MediaCodec.BufferInfo bufferInfo;
        decoderInputBuffer = this.consumer.nextInputBuffer();
        if (decoderInputBuffer == null) {
            return false;
        }
        if (!this.inputQueued) {
            // With the decoder ended, an empty buffer marked with flag 4 is submitted, streamEnded
            // keeps submitInput's result, and false is returned either way.
            if (this.decoder.isEnded()) {
                decoderInputBuffer.data.limit(0);
                decoderInputBuffer.addFlag(4);
                this.streamEnded = this.consumer.submitInput();
                return false;
            }

            buffer = this.decoder.dequeueOutput(true) ? this.decoder.outputBuffer : null;
            if (buffer == null) {
                return false;
            }

            decoderInputBuffer.ensureSpaceForWrite(buffer.limit());
            decoderInputBuffer.data.put(buffer).flip();

            // Time and flags come from a second dequeueOutput call with false; if that reports
            // nothing, requireNonNull throws.
            bufferInfo = this.decoder.dequeueOutput(false) ? this.decoder.outputBufferInfo : null;
            Objects.requireNonNull(bufferInfo);
            decoderInputBuffer.timeUs = bufferInfo.presentationTimeUs;
            decoderInputBuffer.flags = bufferInfo.flags;
            this.decoder.releaseOutput();
            this.inputQueued = true;
        }

        if (this.consumer.submitInput()) {
            this.inputQueued = false;
            return true;
        }

            return false;
    }

    @Override
    public String getName() {
        return "ExoAssetLoaderAudioRenderer";
    }

    @Override
    public void setMediaSource(FormatWrapper formatWrapper) {
        this.decoder = this.sourceFactory.createDecoder(formatWrapper);
    }

    @Override
    public boolean skipEarlyBuffer(BufferBase decoderInputBuffer) {
        if (decoderInputBuffer.hasFlag(4)) {
            return false;
        }

        // Timestamps are rebased first, e.g. time 500 with offset 1000 gives -500, so the buffer
        // is cleared and skipped when a decoder is set.
        decoderInputBuffer.timeUs -= this.streamOffsetUs;
        if (this.decoder != null && decoderInputBuffer.timeUs < 0L) {
            decoderInputBuffer.clear();
            return true;
        }
        return false;
    }
}
