/*
 * Receives frame-rendered notifications from a codec on a dedicated Handler and reports them to a
 * VideoRenderer. The constructor creates the Handler with this object as its callback and
 * registers both with the codec, so notifications arrive as messages. handleMessage rebuilds a
 * 64-bit render time from the two message ints and passes it to processRenderTime. That method
 * updates the renderer's counters and frame state and posts the first-frame event.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class FrameRenderHandler implements Handler.Callback {
    public final VideoRenderer renderer;
    public final Handler handler;

    public FrameRenderHandler(VideoRenderer renderer, CodecAdapter codec) {
        this.renderer = renderer;
        this.handler = MediaUtil.createHandler(this);
        codec.setCallback(this, this.handler);
    }

    /**
     * Does nothing unless this handler is still the renderer's activeHandler and a codec is held,
     * so notifications reaching a replaced handler are dropped. Long.MAX_VALUE marks end of
     * stream. A RenderException is stored in pendingError instead of being thrown back into the
     * Handler.
     */
    public final void processRenderTime(long l) {
        VideoRenderer renderer = this.renderer;
        if (this == renderer.activeHandler && renderer.codecHolder != null) {
            if (l == Long.MAX_VALUE) {
                renderer.endOfStream = true;
                return;
            }
            try {
                renderer.onFrameTime(l);
                renderer.onRenderStart(renderer.pendingTime);
                renderer.decoderCounters.renderedCount++;
                SnapshotObserver state = renderer.videoFrameState;
                // The first-frame event is posted only on the transition into scope 3, because
                // later frames find scope already set to 3. With no output surface nothing is
                // posted and renderedFirstFrame is left as it was.
                int notYetRendered = state.scope != 3 ? 1 : 0;
                state.scope = 3;
                state.owner.getClass();
                state.lastRenderTime = MediaUtil.toMillis(SystemClock.elapsedRealtime());
                if (notYetRendered != 0) {
                    Surface surface = renderer.outputSurface;
                    if (surface != null) {
                        RendererEventDispatcher dispatcher = renderer.eventDispatcher;
                        Handler eventHandler = (Handler) dispatcher.handler;
                        if (eventHandler != null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            eventHandler.post(new SurfaceEventTask(dispatcher, surface, elapsedRealtime, 1));
                        }
                        renderer.renderedFirstFrame = true;
                    }
                }
                renderer.onFrameRendered(l);
                return;
            } catch (RenderException e) {
                renderer.pendingError = e;
                return;
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Only message code 0 is handled; returning false for any other code tells the Handler the
        // message was not consumed.
        if (message.what != 0) {
            return false;
        }
        // Example: arg1 = 1 and arg2 = -1 give (1 << 32) | 0xFFFFFFFF = 8589934591. Masking arg2
        // keeps a negative low half from sign-extending over the high bits.
        int arg1 = message.arg1;
        int arg2 = message.arg2;
        int sdkInt = MediaUtil.sdkInt;
        // arg1 holds the high 32 bits and arg2 the low 32 bits of the time
        processRenderTime((arg1 & 0xffffffffL) << 32 | (arg2 & 0xffffffffL));
        return true;
    }
}
