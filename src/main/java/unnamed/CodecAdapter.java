/*
 * Defines the calls used to drive a MediaCodec-style codec: filling and queuing input buffers
 * (plain or with CryptoInfo), draining and releasing output buffers, switching surface or
 * parameters, flushing and releasing.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecAdapter {
    void release();

    void flush();

    void setCallback(
            FrameRenderHandler onFrameRendered,
            Handler handler
    );

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    ByteBuffer getInputBuffer(int index);

    void releaseInputBuffer(int index);

    void releaseOutputBuffer(int index, boolean render);

    /**
     * The render time comes before the buffer index here, the reverse of the (index, render) order
     * in releaseOutputBuffer, so arguments are easy to swap by mistake.
     */
    void releaseOutputBufferAtTime(long renderTimeNs, int index);

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs);

    ByteBuffer getOutputBuffer(int bufferIndex);

    MediaFormat getOutputFormat();

    void queueSecureInputBuffer(
            int index,
            CryptoInfo cryptoInfo,
            long presentationTimeUs,
            int flags
    );
}
