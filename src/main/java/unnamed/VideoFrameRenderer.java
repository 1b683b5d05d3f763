/*
 * Video stage of an export that sends frames through a frame processing pipeline and reads output
 * back from the manager's codec. The constructor settles a valid frame source and builds the
 * manager from it. It then builds and initializes the pipeline with shader and converter frame
 * sources derived from the manager's mode, and wraps pipeline failures in TransformationException.
 * readOutputBuffer reuses one BufferBase for every read and fills in its data, time and flags from
 * the codec, replacing zero timestamps under set conditions. releaseResources frees the pipeline
 * and then the codec, and marks the manager released.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.List;

public final class VideoFrameRenderer extends ExportStage {

    public final FrameProcessingManager frameProcessingManager;
    public final BufferBase frameBuffer;
    public final FrameProcessingPipeline frameProcessingPipeline;
    public final long streamOffsetUs;

    /**
     * Holds -9223372036854775807 as an unset marker; readOutputBuffer uses it only when it differs
     * from that marker. Being volatile, a write made on another thread is visible to the reading
     * thread.
     */
    public volatile long pendingTimestampUs;
    /**
     * Set by readOutputBuffer when a zero timestamp is not replaced, and compared with the
     * processor's zero-timestamp flag on later reads.
     */
    public boolean endOfStream;

    public VideoFrameRenderer(Context context, FormatWrapper format, ProcessorListener processorListener,
                              EventSink eventSink, List effects,
                              ServiceFactory2 serviceFactory, PipelineListener pipelineListener,
                              SourceInfo sourceInfo, SizeInfo sizeInfo,
                              TintResourceHelper tintHelper, CoroutineLog logger,
                              long offsetUs, boolean useAlternate) throws TransformationException {
        super(format, sourceInfo);

        this.streamOffsetUs = offsetUs;
        this.pendingTimestampUs = -9223372036854775807L;

        FrameSource frameSource;
        // A null or invalid frame source falls back to DEFAULT, and the format is rebuilt with it
        // so the manager receives a valid source.
        if (format.frameSource == null || !format.frameSource.isValid()) {
            frameSource = FrameSource.DEFAULT;
        } else {
            frameSource = format.frameSource;
        }

        FormatBuilder fb = format.buildUpon();
        fb.frameSource = frameSource;
        FormatWrapper sourceFormat = new FormatWrapper(fb);

        aa4 videoFormats = sourceInfo.tracks.byType(2);
        frameProcessingManager = new FrameProcessingManager(
                pipelineListener, sourceFormat, videoFormats,
                processorListener, tintHelper);

        frameBuffer = new BufferBase(0);

        int mode = frameProcessingManager.mode;
        FrameSource shaderFS = frameSource;
        // In mode 1, a source that needs conversion makes the shader use DEFAULT. The converter
        // uses DEFAULT if the shader kind is 2. In mode 2 with conversion needed, it uses
        // FrameSource(1, 2, 10, -1, -1, null). Otherwise it uses the shader's source.
        if (mode == 1 && FrameSource.requiresConversion(frameSource)) {
            shaderFS = FrameSource.DEFAULT;
        }
        FrameSource converterFS = shaderFS;
        if (shaderFS.kind == 2) {
            converterFS = FrameSource.DEFAULT;
        } else if (mode == 2 && FrameSource.requiresConversion(frameSource)) {
            converterFS = new FrameSource(1, 2, 10, -1, -1, null);
        }

        try {
            frameProcessingPipeline = new FrameProcessingPipeline(this, context,
                    useAlternate ? new IndexedFactory(19) : new ServiceBoundFactory(16, serviceFactory),
                    shaderFS, converterFS,
                    sizeInfo, logger, eventSink, effects);
            frameProcessingPipeline.initialize();
        } catch (WrappedException2 e) {
            throw new TransformationException("Video frame processing error", e);
        }
    }

    @Override
    public final SampleInput readSample(TransformerConfig config, FormatWrapper format)
            throws TransformationException {
        try {
            return ((FrameProcessor) frameProcessingPipeline.processor).getInput();
        } catch (WrappedException2 e) {
            throw new TransformationException("Video frame processing error", e);
        }
    }

    @Override
    public final BufferBase readOutputBuffer() {
        BufferBase buffer = frameBuffer;
        FrameCodec frame = frameProcessingManager.codec;

        ByteBuffer nativeData = null;
        if (frame != null) {
            // outputBuffer is read only after prepareOutput(true) succeeds. With no codec or no
            // ready output, data is left null and null is returned.
            if (frame.prepareOutput(true)) nativeData = frame.outputBuffer;
        }
        buffer.data = nativeData;
        if (buffer.data == null) return null;

        MediaCodec.BufferInfo info = null;
        frame = frameProcessingManager.codec;
        if (frame != null) {
            if (frame.prepareOutput(false)) info = frame.outputInfo;
        }
        // Throws NullPointerException if no output info could be prepared.
        info.getClass();

        // A zero timestamp is replaced by pendingTimestampUs only when the processor's
        // zero-timestamp flag equals endOfStream, a pending time is set and the buffer holds data.
        // For example, a zero-size buffer at time 0 sets endOfStream instead.
        if (info.presentationTimeUs == 0L) {
            if (((FrameProcessor) frameProcessingPipeline.processor).hasZeroTimestampFrame() == endOfStream
                    && pendingTimestampUs != -9223372036854775807L
                    && info.size > 0) {
                info.presentationTimeUs = pendingTimestampUs;
            } else {
                endOfStream = true;
            }
        }

        TraceLog.endSection();
        buffer.timeUs = info.presentationTimeUs;
        buffer.flags = info.flags;
        return buffer;
    }

    @Override
    public final FormatWrapper getOutputFormat() {
        if (frameProcessingManager.codec == null) return null;
        FrameCodec frame = frameProcessingManager.codec;
        frame.prepareOutput(false);
        FormatWrapper format = frame.outputFormat;
        // Apply the manager's rotation to the codec's output format when one is set
        if (format != null && frameProcessingManager.rotation != 0) {
            FormatBuilder fb = format.buildUpon();
            fb.rotation = frameProcessingManager.rotation;
            return new FormatWrapper(fb);
        }
        return format;
    }

    @Override
    public final boolean isFrameAvailable() {
        // False when there is no codec, so callers never see an ended state before the codec
        // exists.
        return frameProcessingManager.codec != null && frameProcessingManager.codec.isEnded();
    }

    @Override
    public final void releaseResources() {
        // The pipeline is released before the codec, and only then is the manager flagged as
        // released.
        frameProcessingPipeline.release();
        FrameCodec frame = frameProcessingManager.codec;
        if (frame != null) frame.release();
        frameProcessingManager.released = true;
    }

    @Override
    public final void flushPending() throws TransformationException {
        FrameCodec frame = frameProcessingManager.codec;
        // Without a codec this is a no-op.
        if (frame != null) frame.signalEndOfInput();
    }
}
