/*
 * Modifier node that attaches itself to dependencies.listener on onEnter and detaches on onExit;
 * dependencies must be set before onEnter runs.
 */
package unnamed;

public final class SearchHostActivityBridge extends ModifierNode implements BridgeCallbacks {
    public Callback3 dependencies;

    @Override
    public final void onEnter() {
        this.dependencies.listener.attach(this);
    }

    @Override
    public final void onExit() {
        this.dependencies.listener.detach(this);
    }
}
