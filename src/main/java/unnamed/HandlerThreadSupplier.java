/*
 * Supplies a new, unstarted HandlerThread on each get. Mode 0 gives it the async adapter name and
 * any other mode the queueing thread name, each combined with threadNumber.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ObjectSupplier {
    public final int mode;
    public final int threadNumber;

    public HandlerThreadSupplier(int threadNumber, int mode) {
        this.mode = mode;
        this.threadNumber = threadNumber;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new HandlerThread(TextUtil.concat(this.threadNumber, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(TextUtil.concat(this.threadNumber, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
