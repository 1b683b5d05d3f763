/*
 * Acts as a one-argument function whose behavior is picked by kind. Kind 0 treats the argument as
 * a wrapped key event, turns it into focus moves or a click, and returns whether it was handled.
 * Any other kind treats the argument as an index into the source list and maps that element.
 * controller and source are cast per kind, so they must match it.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.List;

public final class InputEventHandler implements Function1 {
    public final int kind;
    public final Object controller;
    public final Object source;

    public InputEventHandler(int kind, Object controller, Object source) {
        this.kind = kind;
        this.controller = controller;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Object source = this.source;
        Object controller = this.controller;
        switch (i) {
            case 0: {
                KeyEvent event = ((KeyEventWrapper) obj).nativeKeyEvent;
                FocusController focusController = (FocusController) controller;
                InputDevice device = event.getDevice();
                // Stays false when the device or event fails the checks below, or when the key
                // matches none of the five codes, so the event is reported as unhandled.
                boolean handled = false;
                // D-pad arrow keys move focus; the center key clicks the current target.
                if (device != null && device.supportsSource(513)
                        && (!device.isVirtual() || event.getSource() == 33554433) && KeyEvents.getType(event) == 2
                        && event.getSource() != 257) {
                    if (KeyCodes.matches(19, event)) {
                        handled = ((FocusControllerImpl) focusController).moveFocus(5, true);
                    } else if (KeyCodes.matches(20, event)) {
                        handled = ((FocusControllerImpl) focusController).moveFocus(6, true);
                    } else if (KeyCodes.matches(21, event)) {
                        handled = ((FocusControllerImpl) focusController).moveFocus(3, true);
                    } else if (KeyCodes.matches(22, event)) {
                        handled = ((FocusControllerImpl) focusController).moveFocus(4, true);
                    } else if (KeyCodes.matches(23, event)) {
                        // The center key reports handled even when there is no click target, so
                        // the event counts as consumed either way.
                        ClickTarget clickTarget = ((FocusHolder) source).clickTarget;
                        if (clickTarget != null) {
                            ((ClickTargetImpl) clickTarget).click();
                        }
                        handled = true;
                    }
                }
                return handled;
            }
            default:
                // An index outside the list throws IndexOutOfBoundsException from get.
                return ((ItemMapper) controller).map(((List) source).get(((Number) obj).intValue()));
        }
    }
}
