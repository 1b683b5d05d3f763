/*
 * Exposes the keys of a NavigableMap held for a MapBackedMultimap as a NavigableSet. Point queries
 * such as ceiling and floor delegate to the map's matching key methods, while each range or
 * reversed view wraps the matching map view in a new instance tied to the same multimap. The poll
 * methods take and remove the first or last key through an iterator rather than touching the map
 * directly.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends AbstractMapKeySet implements NavigableSet {
    public final MapBackedMultimap multimap;

    public NavigableMapKeySet(MapBackedMultimap multimap, NavigableMap navigableMap) {
        super(multimap, navigableMap);
        this.multimap = multimap;
    }

    @Override
    public final NavigableMap getBackingMap() {
        // The superclass holds the map; the cast holds because this constructor only accepts a
        // NavigableMap.
        return (NavigableMap) (SortedMap) this.map;
    }

    @Override
    public final Object ceiling(Object obj) {
        return getBackingMap().ceilingKey(obj);
    }

    @Override
    public final Iterator descendingIterator() {
        // Walks the reversed view built by descendingSet, so keys come largest first.
        return ((MapKeySet) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        return new NavigableMapKeySet(this.multimap, getBackingMap().descendingMap());
    }

    @Override
    public final Object floor(Object obj) {
        return getBackingMap().floorKey(obj);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        return new NavigableMapKeySet(this.multimap, getBackingMap().headMap(obj, z));
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // Single-argument forms keep the SortedSet defaults; headSet excludes its bound.
        return headSet(obj, false);
    }

    @Override
    public final Object higher(Object obj) {
        return getBackingMap().higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return getBackingMap().lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // Relies on iterator() returning a MapKeySetIterator; on an empty set it returns null and
        // removes nothing.
        MapKeySetIterator iterator = (MapKeySetIterator) iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object next = iterator.next();
        iterator.remove();
        return next;
    }

    @Override
    public final Object pollLast() {
        // Takes the first key of the reversed view and removes it: for keys {1, 3, 5} it returns 5
        // and leaves {1, 3}.
        Iterator it = descendingIterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new NavigableMapKeySet(this.multimap, getBackingMap().subMap(obj, z, obj2, z2));
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        // From-key inclusive, to-key exclusive: subSet(2, 5) over keys 1 to 6 holds 2, 3 and 4.
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new NavigableMapKeySet(this.multimap, getBackingMap().tailMap(obj, z));
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        // Unlike headSet, the one-argument tailSet includes its bound.
        return tailSet(obj, true);
    }
}
