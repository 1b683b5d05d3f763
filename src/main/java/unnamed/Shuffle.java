/*
 * Remaps 16-bit PCM channels: pendingOutputChannels lists, for each output channel, the input
 * channel to copy. configure validates that mapping against the input format, and onFlush makes it
 * the active outputChannels. process then copies samples frame by frame, and onReset clears both
 * arrays.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Shuffle extends AudioProcessor {

    public int[] pendingOutputChannels;
    public int[] outputChannels;

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnsupportedFormatException {
        int[] pendingOutputChannels = this.pendingOutputChannels;
        if (pendingOutputChannels == null) {
            return AudioFormat.NOT_SET;
        }
        // Only 16-bit PCM input is supported.
        if (inputAudioFormat.encoding != 2) {
            throw new UnsupportedFormatException(inputAudioFormat);
        }
        // Active when the channel count changes or any entry differs from its own index, e.g.
        // stereo with [1, 0] swaps channels, while [0, 1] changes nothing and returns NOT_SET.
        boolean active = inputAudioFormat.channelCount != pendingOutputChannels.length;
        for (int i = 0; i < pendingOutputChannels.length; i++) {
            int channelIndex = pendingOutputChannels[i];
            if (channelIndex >= inputAudioFormat.channelCount) {
                throw new UnsupportedFormatException(inputAudioFormat);
            }
            active |= channelIndex != i;
        }
        return active
                ? new AudioFormat(inputAudioFormat.sampleRate, pendingOutputChannels.length, 2)
                : AudioFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        outputChannels = pendingOutputChannels;
    }

    @Override
    public final void onReset() {
        pendingOutputChannels = null;
        outputChannels = null;
    }

    @Override
    public final void process(ByteBuffer buffer) {
        int[] outputChannels = this.outputChannels;
        // process must not run before onFlush has set outputChannels.
        if (null == outputChannels) {
            throw new NullPointerException();
        }
        int position = buffer.position();
        int limit = buffer.limit();
        int remaining = limit - position;
        // Output size is frames times output frame size, e.g. 400 stereo bytes with mapping [0]
        // give 100 frames and 200 bytes.
        ByteBuffer output = replaceOutputBuffer(
                (remaining / inputFormat.bytesPerFrame) * this.outputFormat.bytesPerFrame);
        while (position < limit) {
            for (int intValue : outputChannels) {
                output.putShort(buffer.getShort((intValue * 2) + position));
            }
            position += inputFormat.bytesPerFrame;
        }
        ((Buffer) buffer).position(limit);
        ((Buffer) output).flip();
    }
}
