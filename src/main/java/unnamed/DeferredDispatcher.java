/*
 * A coroutine dispatcher that forwards dispatch, dispatchYield, isDispatchNeeded and
 * limitedParallelism to one of two dispatchers, chosen on every call. The choice is made by an
 * atomic read of the volatile field l, which starts at 1, so calls go to nw1.b while it is 1 and
 * to the wrapped delegate for any other value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DeferredDispatcher extends CoroutineDispatcher3 {
    // Accessed by name through deferredUpdater.
    public volatile int l;
    public final CoroutineDispatcher3 delegate;

    public static final AtomicIntegerFieldUpdater<DeferredDispatcher> deferredUpdater =
            AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "l");

    public DeferredDispatcher(CoroutineDispatcher3 delegate) {
        this.delegate = delegate;
        // Starts in the state where resolveDispatcher returns nw1.b rather than the delegate.
        this.l = 1;
    }

    @Override // unnamed.CoroutineDispatcher3
    public final void dispatch(Transformer context, Runnable block) {
        resolveDispatcher().dispatch(context, block);
    }

    @Override // unnamed.CoroutineDispatcher3
    public final void dispatchYield(Transformer context, Runnable block) {
        resolveDispatcher().dispatchYield(context, block);
    }

    @Override // unnamed.CoroutineDispatcher3
    public final boolean isDispatchNeeded(Transformer context) {
        return resolveDispatcher().isDispatchNeeded(context);
    }

    /**
     * The limited view comes from whichever dispatcher is current at this moment, so later changes
     * to l do not redirect it.
     */
    @Override // unnamed.CoroutineDispatcher3
    public final CoroutineDispatcher3 limitedParallelism(int parallelism) {
        return resolveDispatcher().limitedParallelism(parallelism);
    }

    public final CoroutineDispatcher3 resolveDispatcher() {
        // Only the exact value 1 selects nw1.b; any other value, including 0, selects the
        // delegate.
        if (deferredUpdater.get(this) == 1) {
            return nw1.b;
        }
        return this.delegate;
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
