/*
 * Configures an overflow popup in one of two modes and ties its dismissal back to the owning
 * OverflowMenu. The first constructor (kind 0) may move the anchor to a view held by the owner,
 * while the second (kind 1) sets a gravity value instead. Both take the owner's clipData as the
 * presenter callback and hand it to a popup that already exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.calnovik.R;

public final class ActionOverflowPopup extends OverflowPopupBase {
    // Selects which owner state is cleared on dismiss.
    public final int kind;
    public final OverflowMenu owner;

    public ActionOverflowPopup(OverflowMenu menuView, Context context, MenuState kebabMenu, View view) {
        super(context, kebabMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.owner = menuView;
        // The anchor is replaced only when bit 32 of the parent's flags is clear. The owner's own
        // view is preferred, and hostView is used when that view is null.
        if ((kebabMenu.parent.flags & 32) != 32) {
            View headerView = menuView.owner;
            anchorView = headerView == null ? menuView.hostView : headerView;
        }
        MenuPresenterCallback callback = (MenuPresenterCallback) (presenterCallback = menuView.clipData);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }

    @Override
    public final void dismissPopup() {
        int kind = this.kind;
        OverflowMenu owner = this.owner;
        switch (kind) {
            case 0:
                owner.pendingPopup = null;
                super.dismissPopup();
                return;
            // Any kind other than 0 closes the owner's menu, if there is one, before clearing
            // overflowPopup.
            default:
                {
                    MenuModel menu = owner.menu;
                    if (menu != null) {
                        menu.close(true);
                    }
                    owner.overflowPopup = null;
                    super.dismissPopup();
                    return;
                }
        }
    }

    public ActionOverflowPopup(OverflowMenu menuView, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.owner = menuView;
        gravity = 8388613;
        MenuPresenterCallback callback = (MenuPresenterCallback) (presenterCallback = menuView.clipData);
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(callback);
        }
    }
}
