/*
 * Pointer input handler that does nothing: its shared INSTANCE ignores the tracker and
 * continuation and returns UnitResult.INSTANCE at once.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerInputHandler implements PointerInputEventHandler {
    public static final NoOpPointerInputHandler INSTANCE = new NoOpPointerInputHandler();

    @Override
    public final Object invoke(ReadinessTracker readinessTracker, Continuation2 continuation) {
        return UnitResult.INSTANCE;
    }
}
