/*
 * Runs one of two preference writes over a list of entries, chosen by mode, against a
 * ConfigSource. w builds a fresh copy that carries the same entries and mode and stores the
 * receiving ConfigSource. q builds that copy and runs z on it at once. z does the write itself and
 * returns gq8.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PreferenceWriteCoroutine extends m58 implements ks2 {
    public final int mode;
    public final ArrayList entries;
    /**
     * Set only on copies made by w. z casts it to ConfigSource, so z runs on such a copy and not
     * on the original.
     */
    public Object preferences;

    public PreferenceWriteCoroutine(ArrayList entries, p91 completion, int mode) {
        super(2, completion);

        this.mode = mode;

        this.entries = entries;
    }

    @Override
    public final p91 w(p91 completion, Object value) {
        // Mode 0 is kept, and every other mode value becomes 1 in the copy.
        switch(mode) {
            case 0: {
                final PreferenceWriteCoroutine copy = new PreferenceWriteCoroutine(entries, completion, 0);

                copy.preferences = value;

                return copy;
            }
            default: {
                final PreferenceWriteCoroutine copy = new PreferenceWriteCoroutine(entries, completion, 1);

                copy.preferences = value;

                return copy;
            }
        }
    }

    @Override
    public final Object q(Object receiver, Object completion) {
        switch(mode) {
            case 0:
                gq8 unit = gq8.a;

                ((PreferenceWriteCoroutine)this.w((p91)completion, (ConfigSource)receiver)).z(unit);

                return unit;

            default:
                gq8 unit2 = gq8.a;

                ((PreferenceWriteCoroutine)this.w((p91)completion, (ConfigSource)receiver)).z(unit2);

                return unit2;
        }
    }

    // Mode 0 drops the removable keys and writes every entry by its declared type;
    // mode 1 stores a list derived from the entries, or removes the key when that list is empty.
    @Override
    public final Object z(Object result) {
        gq8 unit = gq8.a;
        ConfigSource prefs = (ConfigSource) this.preferences;

        switch(this.mode) {
            case 0: {
                kl2.R(result);
                Iterable keys = (Iterable) prefs.asMap().keySet();
                // Keys are gathered into a separate list first so the removals do not happen while
                // the key set is being iterated.
                ArrayList removable = new ArrayList<>();
                for (Object key : keys) {
                    if (PreferenceKeys.isRemovableKey(((ConfigKey) key).name)) {
                        removable.add(key);
                    }
                }

                for (ConfigKey key : (ArrayList<ConfigKey>) removable) {
                    uh4[] properties = PreferenceKeys.delegatedProperties;
                    prefs.remove(key);
                }

                // Each entry is written by its declared type after the removals, so a key that was
                // removed can be written again. An entry with an unknown type string is skipped.
                for (PreferenceEntry entry : (ArrayList<PreferenceEntry>) entries) {
                    Object value = entry.value;
                    String name = entry.name;
                    switch (entry.type) {
                        case "string_set":
                            prefs.put(new ConfigKey(name), (Set) value);
                            continue;
                        case "string":
                            prefs.put(new ConfigKey(name), (String) value);
                            continue;
                        case "int":
                            prefs.put(new ConfigKey(name), (Integer) value);
                            continue;
                        case "long":
                            prefs.put(new ConfigKey(name), (Long) value);
                            continue;
                        case "boolean":
                            prefs.put(new ConfigKey(name), (Boolean) value);
                            continue;
                        case "float":
                            prefs.put(new ConfigKey(name), (Float) value);
                            continue;
                        default:
                            continue;
                    }
                }

                return unit;
            }
            default: {
                kl2.R(result);
                // The entries are indexed, mapped with one lambda, filtered with another, then
                // trimmed and turned into the list stored below.
                final jm8 mapped = wk7.v0(new IndexedIterable(1, entries), new ArityLambda(9));

                final ArityLambda filter = new ArityLambda(10);

                final ne2 filtered = new ne2(mapped, true, filter);

                final List recent = wk7.E0(wk7.B0(wk7.k0(filtered), 5));

                if(recent.isEmpty()) {
                    prefs.remove(PreferenceKeys.recentItemsKey);
                } else {
                    // The list is encoded with PreferenceKeys.encodeList before it is stored under
                    // the recent-items key.
                    prefs.set(PreferenceKeys.recentItemsKey, PreferenceKeys.encodeList(recent));
                }

                return unit;
            }
        }
    }
}
