/*
 * Walks every entry of a ListMap in two phases: first the entries list, by index, then the map's
 * entry set, through an iterator created on first use. Position is kept in one index counter that
 * keeps rising past the list size, so an index beyond the list means the last entry came from the
 * map. remove deletes from whichever source that entry came from and needs a next() call before
 * it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ListMapIterator implements Iterator {
    public final ListMap owner;
    /**
     * -1 means nothing has been returned yet, so the first next() reads list position 0.
     */
    public int index = -1;
    public Iterator mapIterator;
    public boolean nextCalled;

    public ListMapIterator(ListMap listMap) {
        this.owner = listMap;
    }

    public final Iterator getMapIterator() {
        if (this.mapIterator == null) {
            this.mapIterator = this.owner.map.entrySet().iterator();
        }
        return this.mapIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index + 1 < this.owner.entries.size() || (!this.owner.map.isEmpty() && getMapIterator().hasNext());
    }

    @Override // java.util.Iterator
    public final Object next() {
        this.nextCalled = true;
        int i = this.index + 1;
        this.index = i;
        return i < this.owner.entries.size() ? (Map.Entry) this.owner.entries.get(this.index) : (Map.Entry) getMapIterator().next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.nextCalled) {
            ff1.n("remove() was called before next()");
            return;
        }
        this.nextCalled = false;
        int modCount = ListMap.modCount;
        ListMap listMap = this.owner;
        listMap.checkCanModify();
        if (this.index < listMap.entries.size()) {
            int i = this.index;
            // The index is stepped back before removeAt, so the following next() reads the element
            // that shifted into the removed slot.
            this.index = i - 1;
            listMap.removeAt(i);
        } else {
            getMapIterator().remove();
        }
    }
}
