/*
 * A disposal hook that runs its ActionCallback on dispose only when owned is true and the callback
 * is non-null; otherwise dispose does nothing.
 */
package unnamed;

public final class ResourceHolder2 implements uw1 {
    public final boolean owned;
    public final ActionCallback resource;

    public ResourceHolder2(boolean z, ActionCallback actionCallback) {
        this.owned = z;
        this.resource = actionCallback;
    }

    @Override
    public final void dispose() {
        if (this.owned) {
            ActionCallback actionCallback = this.resource;
            if (actionCallback != null) {
                actionCallback.invoke();
            }
        }
    }
}
