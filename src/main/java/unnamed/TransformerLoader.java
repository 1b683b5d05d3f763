/*
 * Turns one bitmap, loaded from the media item's uri, into a stream of frames of a set duration
 * and frame rate. start sets state 2, reports the duration and one track, and submits the load to
 * the bitmap source's service. Completion is handled on this loader's single-thread scheduled
 * executor. processFrame first gets a FrameSink from the listener, then queues the bitmap,
 * retrying after 10 ms while the sink is not ready. release sets state 0 and shuts the executor
 * down.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TransformerLoader implements PlaybackController {
    public FrameSink transformer;
    /**
     * Written in processFrame, which scheduled retries run on the executor thread, and read by
     * getState. volatile makes those writes visible to other threads.
     */
    public volatile int progress;
    public final LoaderSettings settings;
    public final LoaderListener listener;
    public final BitmapSource source;
    public final ScheduledExecutorService executor;
    public int state;

    public TransformerLoader(LoaderSettings loaderSettings, LoaderListener loaderListener, BitmapSource bitmapSource) {
        long j = loaderSettings.durationUs;
        // CoroutineLauncher.check rejects these exact duration and frame-rate values, so both must
        // be set before construction.
        CoroutineLauncher.check(j != -9223372036854775807L);
        CoroutineLauncher.check(loaderSettings.frameRate != -2147483647);
        this.settings = loaderSettings;
        this.listener = loaderListener;
        this.source = bitmapSource;
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.state = 0;
    }

    public final void processFrame(Bitmap bitmap, Format format) {
        try {
            FrameSink frameSink = this.transformer;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The first call only creates the sink and reschedules the same bitmap 10 ms later
            // with a task tagged 0. The bitmap is queued on a later call.
            if (frameSink == null) {
                this.transformer = this.listener.onFormat(format);
                this.executor.schedule(new ProcessFrameTask(this, bitmap, format, 0), 10L, timeUnit);
                return;
            }
            LoaderSettings loaderSettings = this.settings;
            long j = loaderSettings.durationUs;
            float f = loaderSettings.frameRate;
            // A new TokenBucket is built from frame rate and duration on each attempt. Result 1
            // sets progress to 100 and signals end, 2 retries after 10 ms, and 3 sets progress to
            // 100 without signalling end. Any other result throws IllegalStateException, which the
            // RuntimeException handler passes to onError.
            int result = frameSink.queueBitmap(bitmap, new TokenBucket(f, j));
            if (result != 1) {
                if (result != 2) {
                    if (result != 3) {
                        throw new IllegalStateException();
                    }
                    this.progress = 100;
                    return;
                }
                // the sink is not ready yet, retry shortly
                this.executor.schedule(new ProcessFrameTask(this, bitmap, format, 1), 10L, timeUnit);
                return;
            }
            this.progress = 100;
            this.transformer.signalEnd();
        } catch (TransformationException e) {
            this.listener.onError(e);
        } catch (RuntimeException e2) {
            // Runtime failures are wrapped by TransformationException.fromRuntime, so the listener
            // only ever gets a TransformationException.
            this.listener.onError(TransformationException.fromRuntime(e2));
        }
    }

    @Override
    public final PlaybackSource getSource() {
        return PlaybackSources.DEFAULT;
    }

    @Override
    public final int getState(PlaybackState progressHolder) {
        // The holder is updated only while state is 2; in other states its progress is left
        // untouched.
        if (this.state == 2) {
            progressHolder.progress = this.progress;
        }
        return this.state;
    }

    @Override
    public final void release() {
        this.state = 0;
        // shutdownNow also drops any 10 ms retries that are still pending.
        this.executor.shutdownNow();
    }

    @Override
    public final void start() {
        this.state = 2;
        LoaderSettings loaderSettings = this.settings;
        long j = loaderSettings.durationUs;
        LoaderListener loaderListener = this.listener;
        loaderListener.onDurationUs(j);
        loaderListener.onTrackCount(1);
        MediaItemConfig mediaItemConfig = loaderSettings.mediaItem.config;
        // getClass throws NullPointerException if the media item has no config.
        mediaItemConfig.getClass();
        Uri uri = mediaItemConfig.uri;
        BitmapSource bitmapSource = this.source;
        ListenableFuture future = bitmapSource.service.submit(new SourceLoader(0, bitmapSource, uri));
        IndexedCallback indexedCallback = new IndexedCallback(25, this);
        future.addListener(new FutureCallbackListener(0, future, indexedCallback), this.executor);
    }
}
