/*
 * Builds a frame processor by running its construction on an executor thread and blocking until
 * that work finishes. create forwards to createProcessor, which uses the supplied executor or
 * makes a single-thread one named for the GL thread. It pairs that executor, its ownership flag
 * and a callback wrapper in an Allocator, then submits a ProcessorTask carrying this factory and
 * all arguments. The calling thread waits on the Future, so it must not be the thread of a
 * single-threaded executor passed in, or it would wait on itself.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class DefaultFrameProcessorFactory implements ServiceFactory2
{
    public final boolean isSharedContext;
    public final boolean isSingleThread;
    public final ClockSource frameListener;
    public final ExecutorService executor;
    public final FrameSinkCallback sinkCallback;
    public final int queueDepth;
    
    public DefaultFrameProcessorFactory(final boolean isSharedContext, final boolean isSingleThread, final ClockSource frameListener, final ExecutorService executor, final FrameSinkCallback sinkCallback, final int queueDepth) {
        this.isSharedContext = isSharedContext;
        this.isSingleThread = isSingleThread;
        this.frameListener = frameListener;
        this.executor = executor;
        this.sinkCallback = sinkCallback;
        this.queueDepth = queueDepth;
    }
    
    @Override
    public final FrameProcessor create(final Context context, final CoroutineLog coroutineLog, final FrameSource frameSource, final boolean flag, final ProcessorListener processorListener) throws ProcessorException {
        return this.createProcessor(context, coroutineLog, frameSource, flag, processorListener);
    }
    
    public final FrameProcessor createProcessor(final Context context, final CoroutineLog coroutineLog, final FrameSource frameSource, final boolean flag, final ProcessorCallback processorCallback) throws ProcessorException {
        final ExecutorService executor = this.executor;
        // without a supplied executor a private one is created and owned here
        final boolean ownsExecutor = executor == null;
        ExecutorService executor2;
        if (ownsExecutor) {
            final int value = ArrayUtils.value;
            executor2 = Executors.newSingleThreadExecutor(new NamedThreadFactory("Effect:DefaultVideoFrameProcessor:GlThread", 0));
        }
        else {
            executor2 = executor;
        }
        final AllocatorCallback allocatorCallback = new AllocatorCallback(processorCallback, 1);
        // The ownership flag travels with the executor, so an executor made here can be told apart
        // from one the caller supplied.
        final Allocator allocator = new Allocator(executor2, ownsExecutor, allocatorCallback);
        final Future submit = executor2.submit(new ProcessorTask(this, context, coroutineLog, frameSource, flag, allocator, processorCallback));
        try {
            return (FrameProcessor)submit.get();
        }
        catch (ExecutionException ex) {
            throw new ProcessorException(ex);
        }
        catch (InterruptedException ex) {
            // The interrupt flag is restored before throwing so callers further up still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new ProcessorException(ex);
        }
    }
}
