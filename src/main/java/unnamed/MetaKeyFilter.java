/*
 * Wraps another KeyListener and forwards every call to it, except that onKeyDown first offers key
 * codes 67 and 112 to ValueUtils.handleMetaKey.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class MetaKeyFilter implements KeyListener {
    public final KeyListener delegate;

    public MetaKeyFilter(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        // Key code 67 calls handleMetaKey with false and 112 with true; any other code is left to
        // the delegate.
        if (keyCode != 67) {
            handled = keyCode == 112 ? ValueUtils.handleMetaKey(editable, keyEvent, true) : false;
        } else {
            handled = ValueUtils.handleMetaKey(editable, keyEvent, false);
        }
        if (handled) {
            // After a handled key, the meta state in the editable is adjusted as
            // MetaKeyKeyListener does after a keypress.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // The delegate's onKeyDown is called only when handleMetaKey did not handle the key.
        if (handled || this.delegate.onKeyDown(view, editable, keyCode, keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
