/*
 * Presents one slot of a KeyedMap as a standard Map.Entry. The map keeps keys and values in
 * separate arrays, and this entry reads and writes both at one fixed index. The entry records the
 * map's modification count when it is created. Every key, value or set access compares that count
 * with the live one and throws once the map has changed. Equality and hashing follow the Map.Entry
 * rules, so this entry compares equal to other entry types holding the same key and value.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, MutableMapEntryMarker {
    public final KeyedMap map;
    public final int index;
    /**
     * Snapshot of map.modCount taken in the constructor. Any later change to map.modCount makes
     * every accessor on this entry throw.
     */
    public final int expectedModCount;

    public ArrayMapEntry(KeyedMap map, int index) {
        map.getClass();
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    /**
     * Only the other entry's key and value are compared, and null-safely. The other entry's own
     * type does not matter.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            return Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue());
        }
        return false;
    }

    @Override
    public final Object getKey() {
        checkForComodification();
        return this.map.keysArray[this.index];
    }

    @Override
    public final Object getValue() {
        checkForComodification();
        Object[] values = this.map.valuesArray;
        values.getClass();
        int index = this.index;
        return values[index];
    }

    @Override
    public final int hashCode() {
        int keyHash;
        int valueHash;
        Object key = getKey();
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        Object value = getValue();
        if (value != null) {
            valueHash = value.hashCode();
        } else {
            valueHash = 0;
        }
        // Following the Map.Entry contract, the hash is the key hash XOR the value hash, with null
        // counting as 0. For example, a key hash of 6 and a value hash of 3 give 5, and a null key
        // with a null value gives 0.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object obj) {
        checkForComodification();
        KeyedMap map = this.map;
        // The map must allow changes; checkIsMutable runs before anything is written.
        map.checkIsMutable();
        Object[] values = map.valuesArray;
        // The value storage is created lazily here, sized to the keys array so every key index has
        // a slot. For example, with 8 key slots the new array holds 8 nulls, and this call returns
        // null as the previous value.
        if (values == null) {
            int length = map.keysArray.length;
            if (length < 0) {
                CoroutineErrors.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            map.valuesArray = values;
        }
        int index = this.index;
        Object previous = values[index];
        values[index] = obj;
        return previous;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
