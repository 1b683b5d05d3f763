/*
 * Bundles a UiStateHolder owner with a HistoryConfig created fresh for each holder and a
 * replaceable Action, which starts as a SwitchAction.
 */
package unnamed;

public final class ComponentHolder {
    public final UiStateHolder owner;
    public final HistoryConfig observers;
    /**
     * Not final, unlike the other two fields, so callers may swap in a different Action after
     * construction.
     */
    public Action factory;

    public ComponentHolder(UiStateHolder uiStateHolder) {
        this.owner = uiStateHolder;
        this.observers = new HistoryConfig();
        this.factory = new SwitchAction(23);
    }
}
