/*
 * Provides a base for coordinator-layout child behaviors in which every hook does nothing or
 * declines. The boolean queries return false, saveState returns the empty saved state, and only
 * onNestedScrollPerformed has an effect. Subclasses override the hooks they need and inherit these
 * answers for the rest.
 */
package unnamed;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public boolean acceptsFling(View view, int i, int i2) {
        return false;
    }

    public boolean acceptsNestedScroll(CoordinatorLayout parent, View child, int axes, int type, int i2) {
        return false;
    }

    public boolean blocksInteractions(View view) {
        return false;
    }

    public boolean dependsOnView(CoordinatorLayout parent, View view, View dependency) {
        return false;
    }

    public boolean interceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean isDraggable(View view) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public void onNestedScrollStarted(CoordinatorLayout parent, View child, View directTargetChild, int axes, int type, int[] offsetInWindow, int i2) {
    }

    public void onNestedScrollStopped(View view, View view2, int i) {
    }

    public boolean onTouchEvent(View view, MotionEvent motionEvent) {
        return false;
    }

    public void onViewDetached(View view) {
    }

    public void restoreState(View v, Parcelable state) {
    }

    /**
     * The shared empty state pairs with the no-op restoreState, so no state round-trips unless a
     * subclass overrides both.
     */
    public Parcelable saveState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void setLayoutParams(BehaviorLayoutParams layoutParams) {
    }

    /**
     * Adds the full dx and dy to consumed[0] and consumed[1], so by default the behavior claims
     * the whole nested scroll. consumed must have at least two slots or this throws.
     */
    public void onNestedScrollPerformed(CoordinatorLayout parent, View child, int type, int dx, int dy, int[] consumed) {
        consumed[0] = consumed[0] + dx;
        consumed[1] = consumed[1] + dy;
    }

    public void onStopNestedScroll(CoordinatorLayout parent, View child) {
    }

    public void onReset() {
    }
}
