/*
 * Decides whether a key event is consumed, in one of two modes. In back mode, a press of key code
 * 4 (Android's back) or of a key that normalizes to 97 reports false to the result callback and
 * dismisses the scope. Otherwise, confirm keys report true when the action list has entries, and
 * every other key goes to the focus controller. The returned Boolean tells whether the event was
 * handled.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class KeyEventHandler3 implements UnaryCallback {
    public final boolean backMode;
    public final List actions;
    public final UnaryCallback onResult;
    public final FocusController focusController;
    public final ComposeScope2 scope;

    public KeyEventHandler3(boolean z, UnaryCallback function1, List list, FocusController focusController, ComposeScope2 composeScope2) {
        this.backMode = z;
        this.onResult = function1;
        this.actions = list;
        this.focusController = focusController;
        this.scope = composeScope2;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        KeyEventWrapper keyEventWrapper = (KeyEventWrapper) obj;
        KeyEvent keyEvent = keyEventWrapper.event;

        keyEvent.getClass();
        // Only a first press counts: key type 2 with a repeat count of zero, so holding a key down
        // does not fire again.
        if (KeyEvents.keyType(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
            boolean z2 = this.backMode;
            UnaryCallback function1 = this.onResult;
            if (z2) {
                int keyCode = keyEvent.getKeyCode();
                int normalized = FocusUtils.normalizeKeyCode(keyCode);
                if (keyCode == 4 || normalized == 97) {
                    function1.invoke(Boolean.FALSE);
                    ComposeScope2 composeScope2 = this.scope;

                    try {
                        // Any Throwable from dismissing is swallowed, so the event is still
                        // reported as handled.
                        ComposeScope2.dismiss(composeScope2);
                    } catch (Throwable unused) {
                    }
                    z = true;
                } else {
                    z = false;
                }
            } else {
                int keyCode2 = keyEvent.getKeyCode();
                int normalized2 = FocusUtils.normalizeKeyCode(keyCode2);
                // Codes 23, 66 and 160 are Android's DPAD_CENTER, ENTER and NUMPAD_ENTER, and a
                // normalized 96 is also accepted. With an empty action list these keys fall
                // through to the focus controller instead.
                if ((keyCode2 == 23 || keyCode2 == 66 || keyCode2 == 160 || normalized2 == 96) && !this.actions.isEmpty()) {
                    function1.invoke(Boolean.TRUE);
                    z = true;
                } else {
                    int keyCode3 = keyEvent.getKeyCode();
                    List list = LoginFieldKt.entries;
                    FocusController focusController = this.focusController;
                    focusController.getClass();
                    z = ContentLoader.matchesKey(focusController, keyCode3);
                }
            }
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
