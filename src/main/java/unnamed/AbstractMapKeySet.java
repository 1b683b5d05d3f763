/*
 * Presents the keys of a SortedMap as a SortedSet. Ordering queries go to the map, and range views
 * wrap the map's own head, sub and tail maps with the same owner, so they stay views of the one
 * map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class AbstractMapKeySet extends KeySetView implements SortedSet {
    public final MapOwner owner;

    public AbstractMapKeySet(MapOwner mapOwner, SortedMap sortedMap) {
        super(mapOwner, sortedMap);
        this.owner = mapOwner;
    }

    /**
     * Casts the map field inherited from KeySetView, so construction must have been given a
     * SortedMap.
     */
    public SortedMap getSortedMap() {
        return (SortedMap) map;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // On an empty map, firstKey and lastKey throw NoSuchElementException, and so do first and
        // last.
        return getSortedMap().firstKey();
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object obj) {
        return new AbstractMapKeySet(this.owner, getSortedMap().headMap(obj));
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return getSortedMap().lastKey();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object obj, Object obj2) {
        return new AbstractMapKeySet(this.owner, getSortedMap().subMap(obj, obj2));
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object obj) {
        return new AbstractMapKeySet(this.owner, getSortedMap().tailMap(obj));
    }
}
