/*
 * Drops the first padFrames frames of the stream and keeps the last bufferFrames frames held back,
 * releasing the held bytes only after upstream has ended. configure sets active, and the next
 * flush sizes paddingBuffer and restarts the skip count. queueInput then trims the input, while
 * getOutput emits the held tail at end of stream and isEnded waits for it. totalFrames counts the
 * skipped frames plus any held frames that reset discards.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioPaddingProcessor extends AudioProcessor {
    public int bufferFrames;
    public boolean active;
    public byte[] paddingBuffer;
    public int padFrames;
    public int pendingBytes;
    /**
     * Holds a byte count, not a frame count: flush sets it to padFrames * bytesPerFrame, and
     * queueInput subtracts the bytes it skips.
     */
    public int remainingFrames;
    public long totalFrames;

    @Override
    public final ByteBuffer getOutput() {
        // The held tail goes out only once upstream has ended. Zeroing pendingBytes afterwards is
        // what lets isEnded return true.
        if (super.isEnded()) {
            int bytes = this.pendingBytes;
            if (bytes > 0) {
                ((Buffer) replaceOutputBuffer(bytes).put(this.paddingBuffer, 0, this.pendingBytes)).flip();
                this.pendingBytes = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }

        // Skip the leading bytes first, then hold the trailing bytes back in the padding buffer.
        int canWrite = Math.min(remaining, this.remainingFrames);
        long frames = canWrite / inputFormat.bytesPerFrame;
        this.totalFrames += frames;

        int newRemaining = this.remainingFrames - canWrite;
        this.remainingFrames = newRemaining;

        ((Buffer) buffer).position(position + canWrite);

        if (newRemaining <= 0) {
            int excess = remaining - canWrite;
            // This is the number of bytes that can leave now: everything held plus the new bytes,
            // minus what must stay held. Example: with a buffer length of 8, 8 bytes held and 12
            // new bytes, outputSize is 12, taken as 8 from the held buffer and then 4 from the
            // input.
            int outputSize = this.pendingBytes + excess - this.paddingBuffer.length;
            ByteBuffer outBuffer = replaceOutputBuffer(outputSize);

            int writeFromBuffer = MediaUtil.constrain(outputSize, 0, this.pendingBytes);
            outBuffer.put(this.paddingBuffer, 0, writeFromBuffer);

            int writeFromEnd = MediaUtil.constrain(outputSize - writeFromBuffer, 0, excess);
            ((Buffer) buffer).limit(buffer.position() + writeFromEnd);
            outBuffer.put(buffer);
            ((Buffer) buffer).limit(limit);

            // The unwritten held bytes move to the front of paddingBuffer and the rest of the
            // input is appended, so the buffer again ends with the newest bytes. In the example
            // above, 0 held bytes shift and 8 input bytes are stored.
            int remainingExcess = excess - writeFromEnd;
            int shift = this.pendingBytes - writeFromBuffer;
            this.pendingBytes = shift;
            byte[] pad = this.paddingBuffer;
            System.arraycopy(pad, writeFromBuffer, pad, 0, shift);

            buffer.get(this.paddingBuffer, this.pendingBytes, remainingExcess);
            this.pendingBytes += remainingExcess;
            ((Buffer) outBuffer).flip();
        }
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingBytes == 0;
    }

    @Override
    public final AudioFormat configure(AudioFormat format) throws UnsupportedFormatException {
        if (format.encoding != 2) {
            throw new UnsupportedFormatException(format);
        }
        this.active = true;
        // With nothing to skip and nothing to hold, it returns NOT_SET instead of the format.
        if (this.padFrames == 0 && this.bufferFrames == 0) {
            return AudioFormat.NOT_SET;
        }
        return format;
    }

    @Override
    public final void flush() {
        if (this.active) {
            this.active = false;
            int size = this.bufferFrames * inputFormat.bytesPerFrame;
            this.paddingBuffer = new byte[size];
            this.remainingFrames = this.padFrames * inputFormat.bytesPerFrame;
        }
        this.pendingBytes = 0;
    }

    @Override
    public final void reset() {
        if (this.active) {
            int bytes = this.pendingBytes;
            if (bytes > 0) {
                this.totalFrames += bytes / inputFormat.bytesPerFrame;
            }
            this.pendingBytes = 0;
        }
    }

    @Override
    public final void release() {
        this.paddingBuffer = MediaUtil.EMPTY_BYTE_ARRAY;
    }
}
