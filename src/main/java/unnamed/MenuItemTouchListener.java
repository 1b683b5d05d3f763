/*
 * Lets a drag open an action menu popup: a press on the anchor view posts two delayed runnables,
 * and a drag past the view's bounds plus touch slop cancels them, shows the popup and takes over
 * the gesture. While taken over, events are rewritten into the popup list's coordinates and
 * forwarded until the list stops consuming them, then the popup is dismissed or hidden. variant
 * decides which source type getPopup, showPopup and the stop logic cast to.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pixels the pointer may travel past the view's edges before a drag counts as leaving it.
     */
    public final float touchSlop;
    public final int tapTimeout;
    /**
     * Midpoint of the system long-press and tap timeouts. Example: 100 ms and 400 ms give 250 ms,
     * using integer division.
     */
    public final int longPressTimeout;
    public View source;
    /**
     * True while the gesture is taken over and events go to the popup; carried between onTouch
     * calls.
     */
    public boolean touchHandled;
    public final View anchorView;
    /**
     * Scratch buffer reused for screen locations on every forwarded event.
     */
    public final int[] location = new int[2];
    /**
     * Set from the first pointer on ACTION_DOWN and reset to -1 on detach.
     */
    public int activePointerId;
    public DelayedTouchAction tapRunnable;
    public DelayedTouchAction longPressRunnable;

    // 0 when the source is an ActionMenuItemView, 1 when it is an overflow button
    public int variant;

    public MenuItemTouchListener(ActionMenuItemView actionMenuItemView) {
        this((View) actionMenuItemView);
        this.variant = 0;
        this.source = actionMenuItemView;
    }

    public MenuItemTouchListener(OverflowButton button, OverflowButton anchor) {
        // The anchor receives the listener and gives the coordinates, while the button is kept as
        // source for popup lookups.
        this((View) anchor);
        this.variant = 1;
        this.source = button;
    }

    public MenuItemTouchListener(View view) {
        this.anchorView = view;
        view.setLongClickable(true);
        // Registers for attach-state events so detaching can reset the gesture.
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detaching ends any takeover and removes the pending longPressRunnable.
        this.touchHandled = false;
        this.activePointerId = -1;
        DelayedTouchAction runnable = this.longPressRunnable;
        if (runnable != null) {
            this.anchorView.removeCallbacks(runnable);
        }
    }

    /**
     * Removes both delayed runnables; called when the pointer lifts, is cancelled or drags out of
     * the view.
     */
    public final void cancelPendingCallbacks() {
        View anchor = this.anchorView;
        DelayedTouchAction runnable = this.tapRunnable;
        if (runnable != null) {
            anchor.removeCallbacks(runnable);
        }
        DelayedTouchAction runnable2 = this.longPressRunnable;
        if (runnable2 != null) {
            anchor.removeCallbacks(runnable2);
        }
    }

    /**
     * Finds the popup through the source: for an item view via its popup callback and the
     * presenter's action-button popup, for an overflow button via the presenter's overflow popup;
     * null when a link is missing.
     */
    public final MenuPopupBase getPopup() {
        int i = this.variant;
        View source = this.source;
        switch (i) {
            case 0:
                ItemPopupCallback itemData = ((ActionMenuItemView) source).mPopupCallback;
                if (itemData != null) {
                    ActionPopupCallback popupCallback = (ActionPopupCallback) itemData;
                    MenuPopupController actionProvider = popupCallback.presenter.actionButtonPopup;
                    if (actionProvider != null) {
                        return actionProvider.getPopup();
                    }
                    return null;
                }
                return null;
            default:
                MenuPopupController actionProvider2 = ((OverflowButton) source).presenter.overflowPopup;
                if (actionProvider2 != null) {
                    return actionProvider2.getPopup();
                }
                return null;
        }
    }

    /**
     * An item view counts as opened only if invoking the item succeeds and its popup is then
     * showing; the overflow button reports true after asking the presenter to show the menu.
     */
    public final boolean showPopup() {
        switch (this.variant) {
            case 0:
                ActionMenuItemView itemView = (ActionMenuItemView) this.source;
                MenuItemInvoker callback = itemView.mItemInvoker;
                if (callback != null && callback.invokeItem(itemView.mItemData)) {
                    MenuPopupBase popup = getPopup();
                    if (popup != null && popup.isShowing()) {
                        return true;
                    }
                }
                return false;
            default:
                OverflowButton item = (OverflowButton) this.source;
                item.presenter.showOverflowMenu();
                return true;
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled;
        boolean wasHandled = this.touchHandled;
        View view = this.anchorView;
        if (wasHandled) {
            // Forward the event to the popup's list while it is showing
            boolean forwarded = false;
            MenuPopupBase popup = getPopup();
            if (popup != null && popup.isShowing()) {
                ForwardingListView listView = (ForwardingListView) popup.getListView();
                if (listView != null && listView.isShown()) {
                    // The copy is moved from anchor to screen and then to list coordinates.
                    // Example: anchor at (10, 500) and list at (0, 200) turn (5, 5) into (15,
                    // 305).
                    MotionEvent popupEvent = MotionEvent.obtainNoHistory(event);
                    int[] loc = this.location;
                    view.getLocationOnScreen(loc);
                    popupEvent.offsetLocation(loc[0], loc[1]);
                    listView.getLocationOnScreen(loc);
                    popupEvent.offsetLocation(-loc[0], -loc[1]);
                    boolean listResult = listView.onForwardedEvent(popupEvent, this.activePointerId);
                    popupEvent.recycle();
                    int actionMasked = event.getActionMasked();
                    // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, so the takeover continues
                    // only while the list consumes events that do not end the gesture.
                    if (listResult && actionMasked != 1 && actionMasked != 3) {
                        forwarded = true;
                    }
                }
            }
            if (forwarded) {
                handled = true;
            } else {
                boolean stopped;
                switch (this.variant) {
                    // For the overflow button the takeover continues while an open is still
                    // pending; otherwise the menu is hidden and it stops.
                    case 1:
                        OverflowPresenter presenter = ((OverflowButton) this.source).presenter;
                        if (presenter.pendingOpenRunnable != null) {
                            stopped = false;
                        } else {
                            presenter.hideOverflowMenu();
                            stopped = true;
                        }
                        break;
                    default:
                        // For an item view a showing popup is dismissed and the takeover always
                        // stops.
                        MenuPopupBase currentPopup = getPopup();
                        if (currentPopup != null && currentPopup.isShowing()) {
                            currentPopup.dismiss();
                        }
                        stopped = true;
                        break;
                }
                handled = !stopped;
            }
        } else {
            handled = false;
            if (view.isEnabled()) {
                int actionMasked = event.getActionMasked();
                // Masked actions 0 to 3 are ACTION_DOWN, UP, MOVE and CANCEL.
                if (actionMasked != 0) {
                    if (actionMasked != 1) {
                        if (actionMasked == 2) {
                            // A MOVE that lacks the tracked pointer is ignored.
                            int actionIndex = event.findPointerIndex(this.activePointerId);
                            if (actionIndex >= 0) {
                                float x = event.getX(actionIndex);
                                float y = event.getY(actionIndex);
                                float slop = this.touchSlop;
                                float negativeSlop = -slop;
                                // The pointer left the view bounds extended by the touch slop
                                if (!(x >= negativeSlop) || !(y >= negativeSlop)
                                        || !(x < view.getRight() - view.getLeft() + slop)
                                        || !(y < view.getBottom() - view.getTop() + slop)) {
                                    cancelPendingCallbacks();
                                    // Keeps ancestors from intercepting the rest of the gesture
                                    // once the drag leaves the view.
                                    view.getParent().requestDisallowInterceptTouchEvent(true);
                                    if (showPopup()) {
                                        handled = true;
                                    }
                                }
                            }
                        } else if (actionMasked == 3) {
                            cancelPendingCallbacks();
                        }
                    } else {
                        cancelPendingCallbacks();
                    }
                } else {
                    // Creates each runnable once and reuses it; the kind-0 one is posted after
                    // tapTimeout and the kind-1 one after longPressTimeout.
                    this.activePointerId = event.getPointerId(0);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new DelayedTouchAction(this, 0);
                    }
                    view.postDelayed(this.longPressRunnable, this.tapTimeout);
                    if (this.tapRunnable == null) {
                        this.tapRunnable = new DelayedTouchAction(this, 1);
                    }
                    view.postDelayed(this.tapRunnable, this.longPressTimeout);
                }
            }
            if (handled) {
                long time = SystemClock.uptimeMillis();
                // Starting a takeover sends the anchor a synthetic ACTION_CANCEL so it drops the
                // gesture it was tracking.
                MotionEvent cancelEvent = MotionEvent.obtain(time, time, 3, 0.0F, 0.0F, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        this.touchHandled = handled;
        // Returns true also for the event that ends a takeover, so the anchor's own onTouchEvent
        // never sees it.
        return handled || wasHandled;
    }
}
