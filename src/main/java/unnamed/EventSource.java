/*
 * Publishes AnimationTarget events through a shared flow created with 0, 16 and drop-oldest
 * overflow. emitEvent suspends through emit and passes through the suspended marker, otherwise
 * returning Unit. tryEmitEvent never suspends and ignores whether the event was accepted.
 */
package unnamed;

public final class EventSource {
    public final MutableSharedFlow events = ContentBuilder.createSharedFlow(0, 16, OverflowPolicy.DROP_OLDEST, 1);

    public final Object emitEvent(AnimationTarget animationTarget, Continuation2 continuation) {
        Object result = events.emit(animationTarget, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void tryEmitEvent(AnimationTarget animationTarget) {
        events.tryEmit(animationTarget);
    }
}
