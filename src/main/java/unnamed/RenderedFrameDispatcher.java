/*
 * Forwards MediaCodec frame-rendered callbacks to a FrameRenderHandler, following the same path
 * for every variant. Below API level 30, the render timestamp is posted to the front of the
 * handler's queue; from 30 up, it goes straight to processRenderTime on the callback's thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class RenderedFrameDispatcher implements MediaCodec.OnFrameRenderedListener {

    public final int variant;
    public final FrameRenderHandler owner;

    public RenderedFrameDispatcher(CodecAdapter codecAdapter, FrameRenderHandler frameRenderHandler, int variant) {
        this.variant = variant;
        this.owner = frameRenderHandler;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        switch (this.variant) {
            default:
                FrameRenderHandler frameRenderHandler = this.owner;
                Handler handler = frameRenderHandler.handler;
                if (ArrayUtils.apiLevel < 30) {
                    // The 64-bit timestamp travels in the message's two int args, high half first.
                    // The receiver must rebuild it by masking the low half, because (int) j can be
                    // negative; for example, j = 4294967301 gives arg1 1 and arg2 5.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (j >> 32), (int) j));
                    return;
                } else {
                    frameRenderHandler.processRenderTime(j);
                    return;
                }
            case 0:
                FrameRenderHandler frameRenderHandler2 = this.owner;
                Handler handler2 = frameRenderHandler2.handler;
                if (ArrayUtils.apiLevel < 30) {
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (j >> 32), (int) j));
                    return;
                } else {
                    frameRenderHandler2.processRenderTime(j);
                    return;
                }
        }
    }
}
