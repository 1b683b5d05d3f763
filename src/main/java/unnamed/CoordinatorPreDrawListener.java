/*
 * Before each draw pass, calls onChildViewsChanged(0) on the CoordinatorLayout so it can react to
 * changes in its children, and then lets the draw proceed.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        this.coordinatorLayout.onChildViewsChanged(0);
        // Returning true lets the pending draw go ahead instead of cancelling it.
        return true;
    }
}
