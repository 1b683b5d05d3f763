/*
 * Set view over SourceData: kind 0 acts as the entry set and any other kind as the key set. Size,
 * clear, membership and removal read or change the backing map directly, so changes show on both
 * sides, while add is always refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractMapView {
    public final int kind;
    public final SourceData map;

    public MapView(int kind, SourceData map) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object o) {
        switch (kind) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) o;
                    throw new UnsupportedOperationException();
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return map.size;
            default:
                return map.size;
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                {
                    // An entry matches only if the map holds its key with an equal value; a null
                    // lookup is ambiguous, so containsKey separates a key mapped to null from an
                    // absent key, e.g. entry (k, null) matches only when k is present with null.
                    if (!(obj instanceof Map.Entry)) {
                        return false;
                    }
                    Map.Entry entry = (Map.Entry) obj;
                    Object value = map.get(entry.getKey());
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    if (entry.getValue() != null || !map.containsKey(entry.getKey())) {
                        return false;
                    }
                    return true;
                }
            default:
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new EntryIterator(map);
            default:
                {
                    // The key iterator receives eight fresh MapNodeIterator instances, each
                    // created with argument 1.
                    NodeIterator[] nodeIterators = new NodeIterator[8];
                    for (int i = 0; i < 8; i++) {
                        nodeIterators[i] = new MapNodeIterator(1);
                    }
                    return new KeyIterator(map, nodeIterators);
                }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    // The two-argument remove drops an entry only when its key still maps to the
                    // given value.
                    return map.remove(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
                return false;
            default:
                // containsKey is checked first because a removed value may be null, so a key
                // mapped to null still reports true.
                if (map.containsKey(obj)) {
                    map.remove(obj);
                    return true;
                }
                return false;
        }
    }
}
