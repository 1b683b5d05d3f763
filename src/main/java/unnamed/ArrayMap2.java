/*
 * An array-backed map that adds the java.util.Map view methods and bulk operations on top of
 * ArrayMapBase, which holds the count, hashes and keys and values. The entry, key and value views
 * are each built on first request and then cached in a field, so repeated calls return the same
 * view object. The bulk methods defer to the base class's containsKey, remove and put, while the
 * copy constructor can copy the base arrays directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap2 extends ArrayMapBase implements Map {
    public EntrySetView entryCache;
    public KeySetView keyCache;
    public ValuesView valueCache;


    public ArrayMap2(int capacity) {
        super(capacity);
    }

    /**
     * Copies another map by growing to its size first; when this map still holds no entries the
     * hashes and the interleaved key/value array are bulk-copied, otherwise each pair goes through
     * put.
     */
    public ArrayMap2(ArrayMapBase original) {
        super(0);
        int size = original.count;
        ensureCapacity(this.count + size);
        if (this.count == 0) {
            if (size > 0) {
                ap.y0(0, 0, size, original.hashes, this.hashes);
                // The array holds a key and its value side by side, so it is copied with twice as
                // many slots as entries, e.g. 3 entries copy 3 hashes and 6 array slots.
                ap.z0(0, 0, size << 1, original.array, array);
                this.count = size;
                return;
            }
        } else {
            for (int i = 0; i < size; i++) {
                put(original.keyAt(i), original.valueAt(i));
            }
        }
    }

    @Override
    public final Set entrySet() {
        EntrySetView result = this.entryCache;
        if (result == null) {
            result = new EntrySetView(0, this);
            this.entryCache = result;
        }
        return result;
    }

    public final boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports whether anything was removed by comparing the count before and after, so keys that
     * are absent or repeated in the collection do not change the result.
     */
    public final boolean removeAllKeys(Collection collection) {
        int size = this.count;
        for (Object obj : collection) {
            super.remove(obj);
        }
        return size != this.count;
    }

    @Override
    public final Set keySet() {
        KeySetView result = this.keyCache;
        if (result == null) {
            result = new KeySetView(this);
            this.keyCache = result;
        }
        return result;
    }

    @Override
    public final void putAll(Map map) {
        // Grows once for the worst case, where no incoming key already exists, so the puts below
        // do not resize one by one.
        ensureCapacity(map.size() + this.count);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView result = this.valueCache;
        if (result == null) {
            result = new ValuesView(this);
            this.valueCache = result;
        }
        return result;
    }
}
