/*
 * Presents a KeyedMap's keys as a mutable Set: every query and change goes straight to the backing
 * map, so edits made through the set and through the map show in both. Removal and the bulk
 * operations call ensureMutable on the map first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

// Set view over the keys of a KeyedMap.
public final class MapBackedSet extends BaseMutableSet implements Serializable {

    /**
     * Shares KeyedMap.EMPTY rather than owning a fresh map.
     */
    public static final MapBackedSet EMPTY = new MapBackedSet(KeyedMap.EMPTY);

    public final KeyedMap backingMap;

    public MapBackedSet() {
        super(0);
        this.backingMap = new KeyedMap();
    }

    public MapBackedSet(KeyedMap backingMap) {
        super(0);
        // A null map fails here through getClass throwing NullPointerException.
        backingMap.getClass();
        this.backingMap = backingMap;
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final void clear() {
        this.backingMap.clear();
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final boolean contains(Object element) {
        return this.backingMap.containsKey(element);
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return new KeyedMapIterator(this.backingMap, 1);
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final boolean add(Object element) {
        // Set.add must report whether the set changed; this maps a non-negative addKey result to
        // true and a negative one to false.
        return this.backingMap.addKey(element) >= 0;
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final boolean remove(Object element) {
        // ensureMutable runs before the lookup, so its check applies even when the element is
        // absent and nothing would be removed.
        this.backingMap.ensureMutable();
        int index = this.backingMap.indexOfKey(element);
        // A negative index means the key is absent; the map is left untouched.
        if (index < 0) {
            return false;
        }
        this.backingMap.removeAt(index);
        return true;
    }

    @Override // unnamed.BaseMutableSet
    public final int getSize() {
        return this.backingMap.size;
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final boolean addAll(Collection elements) {
        elements.getClass();
        // Mutability is checked once up front, before the base class works through the elements.
        this.backingMap.ensureMutable();
        return super.addAll(elements);
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        this.backingMap.ensureMutable();
        return super.removeAll(elements);
    }

    @Override // unnamed.BaseMutableSet, java.util.Collection, java.util.Set
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        this.backingMap.ensureMutable();
        return super.retainAll(elements);
    }
}
