/*
 * Corner-change action for a keyed item: it reports either the stored corner or a toggled one to
 * callbacks.onCornerChange. The constructor's argument order chooses which.
 */
package unnamed;

public final class SetPropertyAction implements Action {
    public final int kind;
    public final PlatformContextMenuCallbacks callbacks;
    public final String key;
    public final Corner corner;

    /**
     * Callbacks-first argument order gives kind 1, which reports the stored corner unchanged.
     */
    public SetPropertyAction(PlatformContextMenuCallbacks platformContextMenuCallbacks, String str, Corner corner) {
        this.kind = 1;
        this.callbacks = platformContextMenuCallbacks;
        this.key = str;
        this.corner = corner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Toggles between hidden and the top-left corner.
                Corner hidden = Corner.Hidden;
                // Any corner other than Hidden, not only TopLeft, switches to Hidden.
                Corner next = this.corner == hidden ? Corner.TopLeft : hidden;
                this.callbacks.onCornerChange.invoke(this.key, next);
                return unit;
            default:
                this.callbacks.onCornerChange.invoke(this.key, this.corner);
                return unit;
        }
    }

    /**
     * Corner-first argument order gives kind 0, the toggle.
     */
    public SetPropertyAction(Corner corner, PlatformContextMenuCallbacks platformContextMenuCallbacks, String str) {
        this.kind = 0;
        this.corner = corner;
        this.callbacks = platformContextMenuCallbacks;
        this.key = str;
    }
}
