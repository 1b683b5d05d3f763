/*
 * Callback whose kind, fixed at construction, picks one of many small handlers over a single
 * StateHolder. Most kinds store the argument into the state, some after a null check. Kind 12 maps
 * an item id to a string key, kinds 13 and 14 forward the argument to a callback held in the
 * state, and kind 15 updates a model held in the state. Every kind except 12 returns UnitValue.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class StateSetterCallback implements UnaryCallback {

    /**
     * Kinds above 28, and negative kinds, go to the default branch, which stores the argument as a
     * String.
     */
    public final int kind;
    public final StateHolder state;

    public StateSetterCallback(int kind, StateHolder state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        int k = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        StateHolder state = this.state;
        switch (k) {
            case 0:
                Boolean b = (Boolean) p0;
                // A null Boolean throws before the state changes; kinds 3, 16, 18 to 23 and 27
                // behave the same way.
                b.getClass();
                state.setValue(b);
                return unit;
            case 1:
                // Kinds 1, 5, 28 and the default branch store the string without a null check, so
                // null is stored as it is.
                state.setValue((String) p0);
                return unit;
            case 2:
                ChatTab tab = (ChatTab) p0;
                // Kind 2 stores a ChatTab and rejects null.
                tab.getClass();
                state.setValue(tab);
                return unit;
            case 3:
                Boolean b2 = (Boolean) p0;
                b2.getClass();
                state.setValue(b2);
                return unit;
            case 4:
                String url = (String) p0;
                // Kinds 4, 6 to 9 and 24 to 26 store a string and reject null.
                url.getClass();
                state.setValue(url);
                return unit;
            case 5:
                state.setValue((String) p0);
                return unit;
            case 6:
                String s = (String) p0;
                s.getClass();
                state.setValue(s);
                return unit;
            case 7:
                String s2 = (String) p0;
                s2.getClass();
                state.setValue(s2);
                return unit;
            case 8:
                String s3 = (String) p0;
                s3.getClass();
                state.setValue(s3);
                return unit;
            case 9:
                String s4 = (String) p0;
                s4.getClass();
                state.setValue(s4);
                return unit;
            case 10:
                Set screens = (Set) p0;
                // Kinds 10 and 11 store a set and reject null.
                screens.getClass();
                state.setValue(screens);
                return unit;
            case 11:
                Set screens2 = (Set) p0;
                screens2.getClass();
                state.setValue(screens2);
                return unit;
            case 12:
                // Kind 12 returns a String instead of Unit. A null id throws on unboxing.
                Long itemId = (Long) p0;
                long longValue = itemId.longValue();
                // The state holds a registry, and the item is looked up by its boxed id.
                HomeGridProjectedItem item = (HomeGridProjectedItem) ((ItemRegistry) state.getValue()).itemsById.get(itemId);
                if (item != null) {
                    String key = item.source.getKey();
                    if (key != null) {
                        // The source key is used only when the item exists and its key is
                        // non-null; otherwise the id is written in decimal, so id 42 with no item
                        // gives "42".
                        return key;
                    }
                }
                return String.valueOf(longValue);
            case 13:
                List changes = (List) p0;
                changes.getClass();
                // For kinds 13 and 14 the state holds a callback, not a value; the argument is
                // forwarded to it and the state itself is not replaced.
                UnaryCallback cb = (UnaryCallback) state.getValue();
                cb.invoke(changes);
                return unit;
            case 14:
                Boolean b3 = (Boolean) p0;
                b3.getClass();
                UnaryCallback cb2 = (UnaryCallback) state.getValue();
                cb2.invoke(b3);
                return unit;
            case 15:
                float value = ((Float) p0).floatValue();
                // Kind 15 leaves the state as it is and passes the float to the retainedState of
                // the model the state holds.
                HomeDashboardGridArgs model = (HomeDashboardGridArgs) state.getValue();
                model.retainedState.update(value);
                return unit;
            case 16:
                Boolean b4 = (Boolean) p0;
                b4.getClass();
                state.setValue(b4);
                return unit;
            case 17:
                // Kind 17 rejects null while unboxing, then stores a re-boxed Boolean.
                boolean enabled = ((Boolean) p0).booleanValue();
                state.setValue(Boolean.valueOf(enabled));
                return unit;
            case 18:
                Boolean b5 = (Boolean) p0;
                b5.getClass();
                state.setValue(b5);
                return unit;
            case 19:
                Boolean b6 = (Boolean) p0;
                b6.getClass();
                state.setValue(b6);
                return unit;
            case 20:
                Boolean b7 = (Boolean) p0;
                b7.getClass();
                state.setValue(b7);
                return unit;
            case 21:
                Boolean b8 = (Boolean) p0;
                b8.getClass();
                state.setValue(b8);
                return unit;
            case 22:
                Boolean b9 = (Boolean) p0;
                b9.getClass();
                state.setValue(b9);
                return unit;
            case 23:
                Boolean b10 = (Boolean) p0;
                b10.getClass();
                state.setValue(b10);
                return unit;
            case 24:
                String urlVal = (String) p0;
                urlVal.getClass();
                state.setValue(urlVal);
                return unit;
            case 25:
                String val = (String) p0;
                val.getClass();
                state.setValue(val);
                return unit;
            case 26:
                String val2 = (String) p0;
                val2.getClass();
                state.setValue(val2);
                return unit;
            case 27:
                Boolean b11 = (Boolean) p0;
                b11.getClass();
                state.setValue(b11);
                return unit;
            case 28:
                state.setValue((String) p0);
                return unit;
            default:
                state.setValue((String) p0);
                return unit;
        }
    }
}
