/*
 * Filters key events for one screen. On an initial key-down while enabled, certain keys run onBack
 * and the others go to ContentLoader.handleKeyCode; any other event returns false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventFilter implements wr2 {
    public final ur2 onBack;
    public final mi2 keyHandler;
    public final boolean enabled;

    public KeyEventFilter(boolean enabled, ur2 onBack, mi2 keyHandler) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.keyHandler = keyHandler;
    }

    @Override
    public final Object b(Object keyEvent) {
        KeyEvent keyEvent2 = ((yh4) keyEvent).a;
        keyEvent2.getClass();
        // Only the first key-down event is handled, repeats are ignored.
        if (this.enabled && zh4.D(keyEvent2) == 2 && keyEvent2.getRepeatCount() == 0) {
            int keyCode = keyEvent2.getKeyCode();
            int mapped = FocusUtils.remapKeyCode(keyCode);
            boolean handled;
            // Codes 23, 66 and 160, or any code that FocusUtils.remapKeyCode maps to 96, invoke
            // onBack and count as handled. Any other code reports whatever handleKeyCode returns.
            if (keyCode != 23 && keyCode != 66 && keyCode != 160 && mapped != 96) {
                handled = ContentLoader.handleKeyCode(this.keyHandler, keyEvent2.getKeyCode());
            } else {
                this.onBack.a();
                handled = true;
            }
            return handled;
        }
        return Boolean.FALSE;
    }
}
