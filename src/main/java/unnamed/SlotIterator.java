/*
 * Read-only iterator over the slots of one group in a SlotStore. The constructor stores the table,
 * group and icons and copies the table's size once.
 */
package unnamed;

import java.util.Iterator;

public final class SlotIterator implements Iterator<Object>, ClosableIterator {
    public int position;
    public final SlotStore table;
    public final int group;
    public final ConnectedFriendsIcons icons;
    public final int tableSize;

    public SlotIterator(SlotStore table, int group, SlotContext context, ConnectedFriendsIcons icons) {
        this.table = table;
        this.group = group;
        this.icons = icons;
        // Copied once at construction, so later changes to table.size are not seen in tableSize.
        this.tableSize = table.size;
    }

    @Override // java.util.Iterator
    public Object next() {
        throw null;
    }

    @Override // java.util.Iterator
    public void remove() {
        // Always throws, so elements can never be removed through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        throw null;
    }
}
