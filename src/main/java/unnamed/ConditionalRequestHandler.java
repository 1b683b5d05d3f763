/*
 * Marks itself dispatched on any value change, and after that resolves an observer's rectangle
 * into coordinates offset by a scoped context's bounds. resolveIfEnabled returns null in four
 * cases: the handler is detached, no change has been seen yet, the given context's node is
 * detached, or the observer has no value. runSuspend awaits a sync object built from this handler,
 * the context and the observer, and reports completion as Unit.
 */
package unnamed;

public final class ConditionalRequestHandler extends AttachableNode implements ResolvableAction, ValueListener {
    public RequestState pendingRequest;
    public boolean dispatched;

    public static final Rect2 resolveIfEnabled(ConditionalRequestHandler conditionalRequestHandler, ScopedContext scopedContext, final ObserverAction observerAction) {
        if (conditionalRequestHandler.attached && conditionalRequestHandler.dispatched) {
            ScopedContext scopeOf = ComposeRenderer2.scopeOf(conditionalRequestHandler);
            // Only resolve against a context whose node is still attached
            if (!scopedContext.getState().attached) {
                scopedContext = null;
            }
            if (scopedContext != null) {
                Rect2 valueOrNull = (Rect2) observerAction.getValueOrNull();
                if (valueOrNull != null) {
                    // The rectangle is shifted by the packed top-left of the context's bounds as
                    // measured through this handler's scope, so a rect local to that context is
                    // moved by the context's position.
                    return valueOrNull.translateByOffset(scopeOf.boundsOf(scopedContext, false).packedTopLeft());
                }
            }
        }
        return null;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final Object runSuspend(ScopedContext scopedContext, final ObserverAction observerAction, SuspendCallback suspendCallback) {
        // A suspension marker is passed straight back so the caller suspends; any other awaited
        // value is dropped and the call completes with Unit.
        Object awaitValueOfType = CoreUtils.awaitValueOfType(new RommCollectionSync(this, scopedContext, observerAction, new SwitchedCallable(this, scopedContext, observerAction, 7), null, 2), suspendCallback);
        return awaitValueOfType == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitValueOfType : Unit.INSTANCE;
    }

    @Override
    public final void onChanged(Cursor2 cursor2) {
        // The cursor argument is ignored; any change at all enables resolveIfEnabled.
        this.dispatched = true;
    }
}
