/*
 * Immutable triple of a weak reference, a map and a long key; the weak reference does not keep its
 * referent reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapEntry {
    public final WeakReference ref;
    public final Map value;
    public final long key;

    public WeakMapEntry(WeakReference ref, Map value, long key) {
        this.ref = ref;
        this.value = value;
        this.key = key;
    }
}
