/*
 * Action bound to an AppsPopupOwner: mode 0 calls setVisible(true), and any other mode adds 1 to
 * owner.counter through CommonUtils.incrementBy. Both branches return gq8.a.
 */
package unnamed;

public final class StateUpdater implements Action {
    public final int mode;
    public final AppsPopupOwner owner;

    public StateUpdater(AppsPopupOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        gq8 unit = gq8.a;
        AppsPopupOwner owner = this.owner;
        switch (mode) {
            case 0:
                owner.setVisible(true);
                return unit;
            default:
                CommonUtils.incrementBy(owner.counter, 1);
                return unit;
        }
    }
}
