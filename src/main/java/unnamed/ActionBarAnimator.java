/*
 * Runnable that starts a vertical slide of an ActionBarOverlayLayout's k view. It calls b() first,
 * then keeps the new animator in B, with C as its listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public ActionBarAnimator(ActionBarOverlayLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ActionBarOverlayLayout layout = this.layout;
        switch (mode) {
            // Mode 0 slides k back to a translation of 0.
            case 0:
                layout.b();
                layout.B = layout.k.animate().translationY(0.0f).setListener(layout.C);
                return;
            // Any other mode shifts k up by its own height. For example, a k that is 56 px tall
            // ends at -56.
            default:
                layout.b();
                layout.B = layout.k.animate().translationY(-layout.k.getHeight()).setListener(layout.C);
                return;
        }
    }
}
