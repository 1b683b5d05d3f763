/*
 * Callback that runs one of two actions on a ScreenComponent's host, chosen by kind, and always
 * returns Unit.
 */
package unnamed;

public final class DeferredActionRunner implements ActionCallback {

    public final int kind;

    public final ScreenComponent component;

    public DeferredActionRunner(ScreenComponent component, int i) {
        this.kind = i;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        ScreenComponent component = this.component;
        // Kind 0 runs primaryAction and any other value runs secondaryAction. The action is read
        // from the host at call time, not at construction.
        switch (this.kind) {
            case 0: {
                component.host.primaryAction.invoke();
                return result;
            }
            default: {
                component.host.secondaryAction.invoke();
                return result;
            }
        }
    }
}
