/*
 * Multi-purpose Action whose kind decides how its five loosely typed Object fields are cast and
 * used. Kind 0, set by the Map constructor, publishes a new MapsHolder snapshot to the shared
 * StateHolder flow, but only when some input differs. Kind 1 drives a transition update while
 * enabled, and other kinds either run a fallback action or render history items. Each field's
 * meaning depends on kind, so callers must pass objects matching that branch's casts or a
 * ClassCastException follows.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateUpdateAction implements Action {
    public final int kind;
    public final boolean enabled;
    public final Object settings;
    public final Object labels;
    public final Object options;
    public final Object keys;
    public final Object items;

    /**
     * Always produces kind 0; the arguments come in a different order from the fields.
     */
    public StateUpdateAction(boolean enabled, Map settings, Set keys, Map labels, List items, Map options) {
        this.kind = 0;
        this.enabled = enabled;
        this.settings = settings;
        this.keys = keys;
        this.labels = labels;
        this.items = items;
        this.options = options;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object items = this.items;
        Object keys = this.keys;
        Object options = this.options;
        Object labels = this.labels;
        Object settings = this.settings;
        switch (kind) {
            case 0:
                {
                    Map map = (Map) settings;
                    Set set = (Set) keys;
                    Map map1 = (Map) labels;
                    List list = (List) items;
                    Map map2 = (Map) options;
                    MutableStateFlow stateFlow = StateHolder.stateFlow;
                    // Null-checks settings, keys, items and options; labels is not checked and may
                    // be null.
                    map.getClass();
                    set.getClass();
                    list.getClass();
                    map2.getClass();
                    MapsHolder current = StateHolder.current;
                    boolean enabled = this.enabled;
                    // Compares by reference, not content. A fresh map with the same entries still
                    // replaces the snapshot, while a map mutated in place publishes nothing.
                    // StateHolder.current is assigned before the flow is updated.
                    if (current == null || current.enabled != enabled || current.settings != map || current.keys != set || current.labels != map1 || current.items != list || current.options != map2) {
                        MapsHolder holder = StateHolder.current = new MapsHolder(enabled, map, set, map1, list, map2);
                        MutableStateFlow stateFlow2 = StateHolder.stateFlow;
                        stateFlow2.getClass();
                        stateFlow2.m(null, holder);
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 reads settings as animation state, labels as a String, options and
                    // keys as MutableState and items as an int state. Nothing happens when enabled
                    // is false; otherwise the last argument is the negation of the animated
                    // boolean value.
                    AnimatedState animated = (MutableState) settings;
                    String label = (String) labels;
                    MutableState optionsState = (MutableState) options;
                    MutableState keysState = (MutableState) keys;
                    MutableIntState count = (MutableIntState) items;
                    boolean enabled = this.enabled;
                    if (enabled) {
                        TransitionHelper.update(enabled, null, label, null, optionsState, keysState, count, !(Boolean) animated.getValue());
                    }
                    return unit;
                }
            default:
                {
                    HistoryConfig history = (HistoryConfig) settings;
                    Action action = (Action) labels;
                    MutableIntState count = (MutableIntState) options;
                    MutableState keysState = (MutableState) keys;
                    MutableIntState itemsCount = (MutableIntState) items;
                    // Runs the action when enabled with exactly one history entry, or whenever
                    // history is empty; otherwise it resets the count and renders the items. For
                    // example, enabled false with one entry takes the render path.
                    if (this.enabled && history.size() == 1) {
                        action.run();
                    } else if (history.isEmpty()) {
                        action.run();
                    } else {
                        ComposeRenderer.resetCount(count);
                        ComposeRenderer.renderItems(history, keysState, itemsCount);
                    }
                    // This branch returns Boolean.TRUE, while the other kinds return Unit.
                    return Boolean.TRUE;
                }
        }
    }

    /**
     * General constructor: kind is stored as given, and the field types must match the casts in
     * that kind's branch of run.
     */
    public StateUpdateAction(boolean enabled, Object settings, Object labels, MutableState options, MutableState keys, MutableIntState items, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.settings = settings;
        this.labels = labels;
        this.options = options;
        this.keys = keys;
        this.items = items;
    }
}
