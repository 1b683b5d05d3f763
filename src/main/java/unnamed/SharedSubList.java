/*
 * Exposes a contiguous slice [offset, offset + size) of a HistoryConfig as a List. Each operation
 * first checks that the backing list's modification count still equals the value this view last
 * recorded, and throws through CoroutineErrors otherwise. It then works on the backing list at
 * index + offset, adjusts size, and records the new count. retainAll instead filters the backing
 * snapshot storage directly in a versioned retry loop. Nested subList calls create views on the
 * same backing list with summed offsets.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A view of a range of a snapshot-backed list; every change goes through the backing list.
 */
public final class SharedSubList implements List, MutableListContract {
    public final HistoryConfig backingList;
    public final int offset;
    /**
     * The backing modification count as seen after this view's last write. A change made any other
     * way makes the next check throw.
     */
    public int modCount;
    /**
     * Kept by hand rather than read from the backing list, so it stays correct only while every
     * change goes through this view.
     */
    public int size;

    public SharedSubList(HistoryConfig backingList, int startIndex, int endIndexExclusive) {
        this.backingList = backingList;
        offset = startIndex;
        modCount = DefaultStateProvider.getModificationCount(backingList);
        // Example: (list, 2, 5) gives offset 2 and size 3, covering backing positions 2, 3 and 4.
        size = endIndexExclusive - startIndex;
    }

    @Override
    public final boolean add(Object element) {
        checkForComodification();
        // Inserts at offset + size, just past the view's last element. With offset 2 and size 3,
        // that is backing index 5.
        backingList.add(offset + size, element);
        size += 1;
        // Re-reading the count after this view's own write is what keeps the next
        // checkForComodification from throwing.
        modCount = DefaultStateProvider.getModificationCount(backingList);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        checkForComodification();
        // index is relative to the view. size grows by elements.size() only when the backing list
        // reports a change.
        boolean changed = backingList.addAll(index + offset, elements);
        if (changed) {
            size += elements.size();
            modCount = DefaultStateProvider.getModificationCount(backingList);
        }
        return changed;
    }

    public final void checkForComodification() {
        if (DefaultStateProvider.getModificationCount(backingList) == modCount) {
            return;
        }
        CoroutineErrors.throwConcurrentModification();
    }

    @Override
    public final void clear() {
        // An empty view returns before the check, so clear on an empty view never throws, even
        // when stale.
        if (size > 0) {
            checkForComodification();
            int removeStart = offset;
            int removeEnd = offset + size;
            backingList.removeRange(removeStart, removeEnd);
            size = 0;
            modCount = DefaultStateProvider.getModificationCount(backingList);
        }
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkForComodification();
        // The index is checked against the view's size. With size 3, an index of 3 fails even when
        // the backing list is longer.
        DefaultStateProvider.checkIndex(index, size);
        return backingList.get(offset + index);
    }

    @Override
    public final int indexOf(Object element) {
        checkForComodification();

        // Matches are turned back into view indices by subtracting offset. With offset 2, a match
        // at backing index 4 returns 2.
        for (int index : MathUtil.range(offset, offset + size)) {
            if (ye4.p(element, backingList.get(index))) {
                return index - offset;
            }
        }

        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        checkForComodification();
        // Walks backward from the last element, offset + size - 1, down to offset, so the highest
        // matching position wins.
        for (int index = (offset + size) - 1; index >= offset; index--) {
            if (ye4.p(element, backingList.get(index))) {
                return index - offset;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int startIndex) {
        checkForComodification();
        IntHolder nextIndex = new IntHolder(0);
        // The holder starts one before startIndex, so listIterator(0) starts it at -1.
        nextIndex.value = startIndex - 1;
        return new SharedListIterator(nextIndex, this);
    }

    @Override
    public final Object remove(int index) {
        checkForComodification();
        Object removed = backingList.remove(offset + index);
        size -= 1;
        modCount = DefaultStateProvider.getModificationCount(backingList);
        return removed;
    }

    @Override
    public final boolean remove(Object element) {
        // Only the first match is removed, and indexOf performs the comodification check.
        int elementIndex = indexOf(element);
        if (elementIndex >= 0) {
            remove(elementIndex);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean changed = false;

        for (Object element : elements) {
            // remove is evaluated before changed, so every element of the argument is tried, even
            // after an earlier success.
            if (remove(element) || changed) {
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        checkForComodification();
        HistoryConfig list = this.backingList;
        int start = this.offset;
        int end = this.size + start;
        // The backing size before filtering lets the removed count be derived afterwards.
        int sizeBefore = list.size();
        boolean committed;
        // Retry until the filtered snapshot is written without a concurrent change.
        do {
            int version;
            Storage current;
            // Version and snapshot are read together under the lock, so both come from the same
            // node.
            synchronized (DefaultStateProvider.lock) {
                StorageNode head = list.head;
                StorageNode node = (StorageNode) StorageOps.nodeOf(head);
                version = node.version;
                current = node.snapshot;
            }
            MutableStorage builder = current.modify();
            // Only the slice between start and end of a mutable copy is filtered; elements outside
            // the view are kept.
            builder.subList(start, end).retainAll(elements);
            Storage updated = builder.build();
            // An unchanged snapshot means nothing was removed, so the loop ends without writing.
            if (ye4.p(updated, current)) {
                break;
            }
            StorageNode head = list.head;
            StorageTransaction transaction;
            synchronized (StorageOps.lock) {
                transaction = StorageOps.beginTransaction();
                // commitMutation receives the version read above. When it returns false, the loop
                // reads and filters again.
                committed = DefaultStateProvider.commitMutation(
                        (StorageNode) StorageOps.writableNode(head, list, transaction), version, updated, true);
            }
            // The transaction is committed outside the lock after every attempt, whether or not it
            // succeeded.
            StorageOps.commitTransaction(transaction, list);
        } while (!committed);
        // Example: a backing size of 10 before and 7 after shrinks this view by 3 and records the
        // new count.
        int removedCount = sizeBefore - list.size();
        if (removedCount > 0) {
            modCount = DefaultStateProvider.getModificationCount(this.backingList);
            this.size -= removedCount;
        }
        return removedCount > 0;
    }

    @Override
    public final Object set(int index, Object element) {
        // set leaves size unchanged but still records the new count after writing.
        DefaultStateProvider.checkIndex(index, size);
        checkForComodification();
        Object previous = backingList.set(index + offset, element);
        modCount = DefaultStateProvider.getModificationCount(backingList);
        return previous;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final List subList(int startIndex, int endIndex) {
        // Bounds are relative to this view, and the new view adds this view's offset. With offset
        // 2, subList(1, 3) covers backing positions 3 and 4.
        if (startIndex < 0 || startIndex > endIndex || endIndex > size) {
            Checks.throwIllegalArgument("fromIndex or toIndex are out of bounds");
        }

        checkForComodification();
        return new SharedSubList(backingList, startIndex + offset, endIndex + offset);
    }

    @Override
    public final Object[] toArray() {
        return ComposeRenderer2.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ComposeRenderer2.toArrayInto(this, array);
    }

    @Override
    public final void add(int index, Object element) {
        checkForComodification();
        backingList.add(offset + index, element);
        size += 1;
        modCount = DefaultStateProvider.getModificationCount(backingList);
    }

    @Override
    public final boolean addAll(Collection elements) {
        // Appending the whole collection means inserting at the view's end, at index size.
        return addAll(size, elements);
    }
}
