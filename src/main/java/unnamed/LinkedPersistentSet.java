/*
 * Insertion-ordered persistent set: each element maps in a hash trie to a LinkedValue holding its
 * previous and next neighbours, with head and tail marking the ends and AlignmentDefaults.NONE
 * marking an absent neighbour. plus and minus return a new set over the updated map, or this set
 * when nothing changes, and iteration starts at head.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class LinkedPersistentSet extends AbstractSetBase implements PersistentSetLike, Collection,
        ClosableIterator {
    public final Object head;
    public final Object tail;
    public final HashTrieMap entries;
    /**
     * The empty set uses the NONE sentinel for both ends and the empty trie map.
     */
    public static final LinkedPersistentSet EMPTY = new LinkedPersistentSet(
            AlignmentDefaults.NONE, AlignmentDefaults.NONE, HashTrieMap.EMPTY);

    public LinkedPersistentSet(Object head, Object tail, HashTrieMap entries) {
        this.head = head;
        this.tail = tail;
        this.entries = entries;
    }

    @Override
    public int getSize() {
        return this.entries.count;
    }

    @Override
    public boolean contains(Object element) {
        return this.entries.containsKey(element);
    }

    public LinkedPersistentSet plus(Object element) {
        HashTrieMap entries = this.entries;
        // An element already present returns this set, so re-adding keeps its original position.
        if (entries.containsKey(element)) {
            return this;
        } else if (isEmpty()) {
            return new LinkedPersistentSet(element, element,
                    entries.withEntry(element, new LinkedValue()));
        } else {
            // Otherwise the old tail's entry gains the new element as next, the new element's
            // entry points back to the old tail, and head is kept.
            Object obj = this.tail;
            LinkedValue tailValue = (LinkedValue) entries.get(obj);
            // Throws NullPointerException if the tail had no entry.
            tailValue.getClass();
            HashTrieMap newEntries = entries.withEntry(obj, new LinkedValue(tailValue.previous, element))
                    .withEntry(element, new LinkedValue(obj));
            return new LinkedPersistentSet(this.head, element, newEntries);
        }
    }

    public LinkedPersistentSet minus(Object element) {
        HashTrieMap entries = this.entries;
        LinkedValue removedValue = (LinkedValue) entries.get(element);
        if (removedValue == null) {
            return this;
        }
        Object prev = removedValue.previous;
        Object next = removedValue.next;
        TrieNode root = entries.root;
        // removeEntry gets the element's hash, 0 for null, and starting depth 0; the map is
        // rebuilt with one fewer entry, or replaced by the empty map when no root remains.
        TrieNode newRoot = root.removeEntry(
                element != null ? element.hashCode() : 0, element, 0);
        if (root != newRoot) {
            entries = newRoot == null ? HashTrieMap.EMPTY
                    : new HashTrieMap(newRoot, entries.count - 1);
        }
        // Relink the neighbours of the removed element to each other
        AlignmentDefaults alignmentDefaults = AlignmentDefaults.NONE;
        if (prev != alignmentDefaults) {
            LinkedValue prevValue = (LinkedValue) entries.get(prev);
            prevValue.getClass();
            entries = entries.withEntry(prev, new LinkedValue(prevValue.previous, next));
        }
        if (next != alignmentDefaults) {
            LinkedValue nextValue = (LinkedValue) entries.get(next);
            nextValue.getClass();
            entries = entries.withEntry(next, new LinkedValue(prev, nextValue.next));
        }
        // Without a previous neighbour the element was the head, so its next becomes head, and
        // likewise for the tail. Example: removing B from A, B, C links A and C and keeps head A
        // and tail C.
        Object newHead = prev != alignmentDefaults ? this.head : next;
        Object newTail = next != alignmentDefaults ? this.tail : prev;
        return new LinkedPersistentSet(newHead, newTail, entries);
    }

    @Override
    public Iterator iterator() {
        return new ObjectSetIterator(this.head, this.entries);
    }
}
