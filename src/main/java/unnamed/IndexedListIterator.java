/*
 * Read-only iterator over an ItemList2 that records the size once at construction. Elements added
 * later are never visited, and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedListIterator implements Iterator {
    public final ItemList2 source;
    public int index;
    public final int size;

    public IndexedListIterator(ItemList2 source) {
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Past the end, this delegates to ProviderFactory.throwNoSuchElement; the null return is
        // reached only if that helper returns.
        int index = this.index;
        if (index < this.size) {
            this.index = index + 1;
            return this.source.get(index);
        }
        ProviderFactory.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
