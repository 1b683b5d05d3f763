/*
 * A ScopeBase that forwards policy, activity, elapsed time, flush and dispatch to a delegate, or
 * to ContextKt.EMPTY when the delegate is null, while keeping its own wr2 context. That context is
 * fixed at construction by combining the wrapper with the delegate's context, and plus() layers
 * further wrappers on it. Cancelling marks this scope, and reaches the delegate only when
 * propagateCancel is set.
 */
package unnamed;

public final class DelegatingScope extends ScopeBase {
    public final ScopeBase delegate;
    public final boolean inherit;
    public final boolean propagateCancel;
    public wr2 context;
    public final long startTime;

    public DelegatingScope(ScopeBase delegate, wr2 wrapper, boolean inherit, boolean propagateCancel) {
        super(0L, Policy.DEFAULT);
        SharedState state = ContextKt.sharedState;
        this.delegate = delegate;
        this.inherit = inherit;
        this.propagateCancel = propagateCancel;
        wr2 current;
        // A null delegate, or a delegate whose context is null, falls back to the context of
        // ContextKt.EMPTY.
        if (delegate == null) {
            current = ContextKt.EMPTY.context;
        } else {
            current = delegate.getContext();
            if (current == null) {
                current = ContextKt.EMPTY.context;
            }
        }
        this.context = ContextKt.combine(wrapper, current, inherit);
        // Records the creation time of this scope, while getElapsed still reports the delegate's
        // value.
        this.startTime = ComposerKt2.currentTime();
    }

    @Override
    public final Policy getPolicy() {
        return getDelegate().getPolicy();
    }

    @Override
    public final wr2 getContext() {
        return this.context;
    }

    @Override
    public final boolean isActive() {
        return this.getDelegate().isActive();
    }

    @Override
    public final long getElapsed() {
        return this.getDelegate().getElapsed();
    }

    @Override
    public final wr2 getHandler() {
        return null;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        if (this.propagateCancel) {
            ScopeBase dele = this.delegate;
            // Only a real delegate is cancelled; the EMPTY fallback never is.
            if (dele != null) {
                dele.cancel();
            }
        }
    }

    @Override
    public final void suspendUnsupported() {
        HashFileReader.throwUnsupported();
        // Throwing null keeps the method from returning normally even if the call above returns.
        throw null;
    }

    @Override
    public final void resumeUnsupported() {
        HashFileReader.throwUnsupported();
        throw null;
    }

    @Override
    public final void flush() {
        this.getDelegate().flush();
    }

    @Override
    public final void dispatch(StateHolder3 state) {
        this.getDelegate().dispatch(state);
    }

    @Override
    public final ScopeBase plus(wr2 wrapper) {
        wr2 combined = ContextKt.combine(wrapper, this.context, true);
        // Without inherit, the delegate's own plus(null) result is wrapped with the combined
        // context. With inherit, the combined context is handed to the delegate's plus.
        if (!this.inherit) {
            ScopeBase base = this.getDelegate().plus(null);
            return ContextKt.wrap(base, combined, true);
        } else {
            return this.getDelegate().plus(combined);
        }
    }

    public final ScopeBase getDelegate() {
        ScopeBase dele = this.delegate;
        return dele == null ? ContextKt.EMPTY : dele;
    }
}
