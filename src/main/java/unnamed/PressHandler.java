/*
 * Adapts a tap callback, a long-press callback and a pressed state into a pointer input handler.
 * invoke builds a PressGestureLambda from them and runs it through awaitEventScope on the
 * receiver, which must be a PointerInputNode.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Runs the press gesture loop inside the pointer input scope of the node.
 */
public final class PressHandler implements PointerInputEventHandler {
    public final UnitCallback onTap;
    public final ActionCallback onLongPress;
    public final lh5 pressed;

    public PressHandler(UnitCallback onTap, ActionCallback onLongPress, lh5 pressed) {
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.pressed = pressed;
    }

    @Override
    public final Object invoke(ReadinessTracker receiver, p91 continuation) {
        PressGestureLambda block = new PressGestureLambda(onTap, onLongPress, pressed, null, 0);
        Object result = ((PointerInputNode) receiver).awaitEventScope(block, continuation);
        // When the scope suspends, the suspension marker is passed up unchanged; otherwise gq8.a
        // is returned.
        if (result == ob1.COROUTINE_SUSPENDED) {
            return result;
        }
        return gq8.a;
    }
}
