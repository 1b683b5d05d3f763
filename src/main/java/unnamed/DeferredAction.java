/*
 * Runs one of three deferred actions on an AssetView, chosen by stateId, and always returns the
 * unit value.
 */
package unnamed;

public final class DeferredAction implements ActionCallback {
    public final int stateId;
    public final AssetView owner;

    public DeferredAction(AssetView owner, int i) {
        this.stateId = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        gq8 unit = gq8.a;
        AssetView assetView = this.owner;
        switch (this.stateId) {
            case 0:
                // Update and refresh come first; a non-persistent view is then deactivated.
                assetView.update();
                AssetView.refreshState(assetView);
                if (!assetView.persistent) {
                    assetView.setActive(false);
                }
                break;
            case 1:
                ActionCallback actionCallback = assetView.onChange;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                break;
            default:
                // Any stateId other than 0 or 1 lands here; it marks dirty and invalidates only
                // when the view is ready and not drawing.
                if (assetView.ready && !assetView.drawing) {
                    assetView.dirty = true;
                    assetView.invalidate();
                }
                break;
        }
        return unit;
    }
}
