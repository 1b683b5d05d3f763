/*
 * Creates the one ProcessingSession for a video graph, from the frame processor, input frame
 * source, output presentation and timestamp offset held by VideoGraphBase.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PlayerSessionBuilder extends VideoGraphBase
implements InputGraph {
    public ProcessingSession session;

    @Override
    public final InputHandle createSession() throws ProcessingException {
        // createSession works once per instance: after a session is stored, a second call fails
        // this state check.
        CoroutineLauncher.checkState(this.session == null);
        registerInput();
        FrameProcessor resolver = this.frameProcessor;
        // The frame processor is read after registerInput and must be non-null by then.
        CoroutineLauncher.checkNotNull(resolver);
        OutputPresentation outputPresentation = this.presentation;
        long delayMs = this.timestampOffset;
        FrameSource factory = this.inputFrameSource;

        ProcessingSession session = new ProcessingSession(resolver, factory, outputPresentation, delayMs);
        this.session = session;

        return session;
    }

    /**
     * All arguments go unchanged to VideoGraphBase; this class adds only the session field.
     */
    public PlayerSessionBuilder(Context context, ServiceFactory2 serviceFactory, FrameSource frameSource, FrameSource frameSource1, GraphListener listener, CoroutineErrors ce, Executor executor, CompositorSettings compositorSettings, boolean isMovieMagic, OutputPresentation device, long delayMs) {
        super(context, serviceFactory, frameSource, frameSource1, listener, ce, executor, compositorSettings, isMovieMagic, device, delayMs);
    }
}
