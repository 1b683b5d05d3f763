/*
 * Iterates one of two sources, chosen by kind. Kind 1 walks a Container's appWidgetHosts. Kind 0
 * walks a SourceData through a PersistentHashMapKeysIterator built with eight SlotImpl objects,
 * each given this iterator. Every method branches on kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, ClosableIterator {
    public final int kind;
    public final Iterator delegate;

    public EntryIterator(Container container) {
        this.kind = 1;
        this.delegate = container.appWidgetHosts.iterator();
    }

    public EntryIterator(SourceData data) {
        this.kind = 0;
        Slot[] slots = new Slot[8];
        for (int index = 0; index < 8; index++) {
            slots[index] = new SlotImpl(this);
        }
        this.delegate = new PersistentHashMapKeysIterator(data, slots);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the delegate's hasNextEntry field instead of calling hasNext.
                return ((PersistentHashMapKeysIterator) this.delegate).hasNextEntry;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((PersistentHashMapKeysIterator) this.delegate).next();
            default:
                return (Element2) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        int i = this.kind;
        // Only kind 0 supports removal and passes it to the delegate. Kind 1 throws
        // UnsupportedOperationException.
        if (i != 0) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        ((PersistentHashMapKeysIterator) this.delegate).remove();
    }
}
