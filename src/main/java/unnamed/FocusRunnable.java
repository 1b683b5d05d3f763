/*
 * Runs one deferred focus step for a view, chosen by kind: every kind except 3 hands the view to
 * owner.syncFocus. Kind 3 acts only when the owner can request focus and the view does not already
 * hold it; with pendingFocus set it tries requestFocusFromTouch first and falls back to plain
 * requestFocus when that returns false, otherwise it calls requestFocus directly.
 */
package unnamed;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final FocusOwner owner;
    public final FocusView view;

    public FocusRunnable(FocusOwner owner, FocusView view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FocusView view = this.view;
        FocusOwner owner = this.owner;
        switch (kind) {
            case 0:
                owner.syncFocus(view);
                return;
            case 1:
                owner.syncFocus(view);
                return;
            case 2:
                owner.syncFocus(view);
                return;
            case 3:
                if (owner.canRequestFocus() && !view.hasFocus()) {
                    if (owner.pendingFocus) {
                        if (!view.requestFocusFromTouch()) {
                            view.requestFocus();
                            return;
                        }
                        return;
                    }
                    view.requestFocus();
                    return;
                }
                return;
            default:
                owner.syncFocus(view);
                return;
        }
    }
}
