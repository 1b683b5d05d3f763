/*
 * Mutable holder for a listener, an action registry, a dispatcher bound to this holder, an item
 * map starting as EmptyMap.i, and a counter starting at 0.
 */
package unnamed;

import java.util.Map;

public final class SettingsHolder {
    public GestureStateHolder listener;
    public ActionCallback registry = new Factory3(23);
    public final ActionDispatcher3 observer = new ActionDispatcher3(2, this);
    public Map items = EmptyMap.i;
    public final Counter options = new Counter(0);
}
