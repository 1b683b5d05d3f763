/*
 * A mutable builder for an insertion-ordered set. Each element maps in entries to a Link that
 * holds its previous and next neighbours, and head and tail mark the two ends, with
 * AlignmentDefaults.EMPTY used as the end marker in remove. add appends after tail, remove joins
 * an element's neighbours to each other, and snapshot freezes entries back into an OrderedSetData.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

// Mutable builder over an insertion-ordered set whose elements are chained through links.
public final class OrderedPersistentSet extends SetBase implements Collection, MutableSetMarker {
    public OrderedSetData source;
    public Object head;
    public Object tail;
    public final SourceData entries;

    public OrderedPersistentSet(OrderedSetData source) {
        super(0);
        this.source = source;
        head = source.head;
        tail = source.tail;
        entries = source.entries.builder();
    }

    @Override
    public final boolean add(Object element) {
        SourceData entries = this.entries;
        if (entries.containsKey(element)) {
            return false;
        }
        // For the first element, head and tail both point to it and its Link is built with no
        // arguments.
        if (isEmpty()) {
            this.head = element;
            tail = element;
            entries.put(element, new Link());
            return true;
        }
        // Links are replaced, not changed in place. The old tail keeps its prev and gets element
        // as next, and the new element links back to the old tail.
        Object o = entries.get(tail);
        o.getClass();
        Link link = (Link) o;
        entries.put(tail, new Link(link.prev, element));
        entries.put(element, new Link(tail));
        tail = element;
        return true;
    }

    @Override
    public final int getSize() {
        return entries.size;
    }

    @Override
    public final void clear() {
        entries.clear();
        // Both ends go back to the EMPTY marker, so later calls see an empty chain.
        tail = head = AlignmentDefaults.EMPTY;
    }

    @Override
    public final boolean contains(Object o) {
        return entries.containsKey(o);
    }

    public final OrderedSetData snapshot() {
        EntryMap built = entries.build();
        OrderedSetData source = this.source;
        // If build returned the same map object the source already holds, the source is reused.
        // Otherwise a new OrderedSetData captures the current head, tail and map, and it becomes
        // the source for later snapshots.
        if (built != source.entries) {
            source = new OrderedSetData(head, tail, built);
        }
        this.source = source;
        return source;
    }

    @Override
    public final Iterator iterator() {
        return new CheckedIterator(this);
    }

    @Override
    public final boolean remove(Object o) {
        SourceData entries = this.entries;
        Link link = (Link) entries.remove(o);
        // Removing an element that is absent returns false and changes nothing.
        if (link == null) {
            return false;
        }
        Object next = link.next;
        Object prev = link.prev;
        AlignmentDefaults end = AlignmentDefaults.EMPTY;
        // Removing B from A, B, C rewrites A's next to C and C's prev to A. Removing the head
        // moves head to its next, and removing the tail moves tail to its prev.
        if (prev != end) {
            Object o1 = entries.get(prev);
            o1.getClass();
            Link prevLink = (Link) o1;
            entries.put(prev, new Link(prevLink.prev, next));
        } else {
            head = next;
        }
        if (next != end) {
            Object o1 = entries.get(next);
            o1.getClass();
            Link nextLink = (Link) o1;
            entries.put(next, new Link(prev, nextLink.next));
        } else {
            tail = prev;
        }
        return true;
    }
}
