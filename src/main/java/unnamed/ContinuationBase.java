/*
 * Abstract continuation that carries a Transformer context and caches an intercepted continuation.
 * The one-argument constructor takes its context from the parent continuation, or null when there
 * is no parent. getContext refuses to return null. releaseIntercepted waits until the intercepted
 * step's state leaves the claimed marker, releases any PendingTask found there, and then marks the
 * cache as Completed.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationBase extends BaseContinuation {

    public final Transformer context;

    /**
     * Set to ContinuationMarker.Completed by releaseIntercepted, so a later call skips the release
     * work.
     */
    public transient ContinuationRef intercepted;

    public ContinuationBase(ContinuationRef continuation, Transformer transformer) {
        super(continuation);
        this.context = transformer;
    }

    @Override
    public Transformer getContext() {
        Transformer transformer = this.context;
        // Throws NullPointerException when the object was built with neither a context nor a
        // parent continuation.
        Objects.requireNonNull(transformer);
        return transformer;
    }

    public ContinuationBase(ContinuationRef continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public void releaseIntercepted() {
        ContinuationRef continuation = this.intercepted;
        // Release work runs only for a real interceptor: a null cache or one pointing at this
        // object itself is skipped.
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(AlignmentDefaults.interceptorKey);
            // Throws when the context has no element under the interceptor key.
            Objects.requireNonNull(element);
            CoroutineDispatcher3 dispatcher = (CoroutineDispatcher3) element;
            DispatchedStep dispatched = (DispatchedStep) continuation;
            AtomicReferenceFieldUpdater updater = DispatchedStep.stateUpdater;
            // Busy-wait while the state still holds the claimed marker
            while (updater.get(dispatched) == StateMarkers.claimed) {}
            Object state = updater.get(dispatched);
            PendingTask pending;
            // Any state that is not a PendingTask, including null, leaves nothing to release.
            if (state instanceof PendingTask) {
                pending = (PendingTask) state;
            } else {
                pending = null;
            }
            if (pending != null) {
                pending.release();
            }
        }
        this.intercepted = ContinuationMarker.Completed;
    }
}
