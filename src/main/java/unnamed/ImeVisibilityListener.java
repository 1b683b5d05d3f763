/*
 * Listener that copies whether the IME inset type is currently controllable into an AtomicBoolean
 * that the code creating it also holds.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Only the IME bit of the mask counts; other inset types in the mask do not change the
        // result.
        boolean visible = (typeMask & WindowInsets.Type.ime()) != 0;
        imeVisible.set(visible);
    }
}
