/*
 * Wraps a FrameSink, forwarding most calls to the delegate while counting releases and
 * end-of-stream events on a shared DecoderPool. Both release and handleEndOfStream decrement
 * pool.pendingReleases. While the pool is not on its last input, a counter reaching zero posts a
 * ThreadTask to the pool's executor instead of ending the delegate's stream.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicInteger;

public final class FrameSinkWrapper implements FrameSink {
    public long timestamp;
    public final DecoderPool pool;
    public final FrameSink delegate;

    public FrameSinkWrapper(DecoderPool pool, FrameSink delegate) {
        super();
        this.pool = pool;
        this.delegate = delegate;
    }

    @Override
    public Surface getSurface() {
        return this.delegate.getSurface();
    }

    @Override
    public int getMaxImages() {
        return this.delegate.getMaxImages();
    }

    @Override
    public int queueBitmap(Bitmap bitmap, TokenBucket tokenBucket) {
        // The delegate receives a new TokenBucket built from the caller's rate and capacity, never
        // the caller's own instance.
        long capacity = tokenBucket.capacity;
        float rate = tokenBucket.rate;
        TokenBucket newTokenBucket = new TokenBucket(rate, capacity);
        return this.delegate.queueBitmap(bitmap, newTokenBucket);
    }

    @Override
    public FrameSource getRenderSource() {
        return this.delegate.getRenderSource();
    }

    @Override
    public BufferBase getFrame() {
        return this.delegate.getFrame();
    }

    @Override
    public void release() {
        DecoderPool pool = this.pool;
        AtomicInteger pendingReleases = pool.pendingReleases;
        pendingReleases.decrementAndGet();
        // Only on the last input is the delegate itself released. Example: with 3 inputs and
        // currentIndex 1, a count falling from 1 to 0 posts the task instead.
        if (pool.currentIndex == pool.inputs.size() - 1) {
            this.delegate.release();
            return;
        }

        if (pendingReleases.get() == 0) {
            pool.executor.post(new ThreadTask(3, this));
        }
    }

    @Override
    public boolean handleEndOfStream() {
        FrameSink delegate = this.delegate;
        BufferBase frame = delegate.getFrame();
        // A frame must exist here, or checkNotNull fails.
        CoroutineLauncher.checkNotNull(frame);
        if (frame.hasFlag(4)) {
            DecoderPool pool = this.pool;
            AtomicInteger pendingReleases = pool.pendingReleases;
            pendingReleases.decrementAndGet();
            // Not the last input yet: reset the frame instead of ending the stream.
            if (pool.currentIndex < pool.inputs.size() - 1) {
                frame.clear();
                frame.timeUs = 0L;
                if (pendingReleases.get() == 0) {
                    pool.executor.post(new ThreadTask(3, this));
                }

                return true;
            }
        }

        // Reached when flag 4 is clear or the pool is on its last input. The delegate must report
        // true, or checkState fails.
        CoroutineLauncher.checkState(delegate.handleEndOfStream());
        return true;
    }

    @Override
    public boolean seekTo(long positionUs) {
        return this.delegate.seekTo(positionUs);
    }
}
