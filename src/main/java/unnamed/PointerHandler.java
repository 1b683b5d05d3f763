/*
 * Pointer input handler that picks a gesture routine by kind. Kind 0 runs detectTaps with
 * TapHandler variant 0, and any kind other than 0, 1 or 2 runs it with variant 6. Kinds 1 and 2
 * run awaitPointerEvents with FlowCollectCoroutine variants 0 and 2. Each branch passes the
 * suspension marker back when the call suspends, and otherwise returns Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final ActionCallback action;

    public PointerHandler(ActionCallback action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(ReadinessTracker tracker, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.a;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ActionCallback cb = this.action;
        switch (kind) {
            case 0: {
                Object result = SuspendUtils.detectTaps(tracker, null, new TapHandler(cb, 0), continuation, 7);
                // The COROUTINE_SUSPENDED marker must be returned unchanged so the caller
                // suspends; the continuation finishes the call later.
                if (result == suspended) return result;
                return unit;
            }
            case 1: {
                FlowCollectCoroutine block = new FlowCollectCoroutine(cb, null, 0);
                // Kinds 1 and 2 cast the tracker to PointerInputSession, so any other tracker type
                // throws ClassCastException.
                Object result = ((PointerInputSession) tracker).awaitPointerEvents(block, continuation);
                if (result == suspended) return result;
                return unit;
            }
            case 2: {
                FlowCollectCoroutine block2 = new FlowCollectCoroutine(cb, null, 2);
                Object result2 = ((PointerInputSession) tracker).awaitPointerEvents(block2, continuation);
                if (result2 == suspended) return result2;
                return unit;
            }
            default: {
                Object result3 = SuspendUtils.detectTaps(tracker, null, new TapHandler(cb, 6), continuation, 7);
                if (result3 == suspended) return result3;
                return unit;
            }
        }
    }
}
