/*
 * Presents an ObjectHashSet through java.util.Set by forwarding each call to the wrapped set.
 * Reads go through set and writes through mutableSet, which hold the same object, so the view is
 * live in both directions. addAll, removeAll and retainAll report a change by comparing the set's
 * size before and after. retainAll walks the set's metadata groups itself and removes slots in
 * place.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSetView implements MutableSetLike, Set, ClosableIterator {

    public final ObjectHashSet set;

    public final ObjectHashSet mutableSet;

    public ObjectSetView(ObjectHashSet set) {
        super();
        this.set = set;
        this.mutableSet = set;
    }

    @Override
    public boolean add(Object element) {
        return this.mutableSet.add(element);
    }

    /**
     * Returns true only when the size grew. For a set {a}, adding [a, b, b] moves the size from 1
     * to 2 and returns true, while adding [a] leaves it at 1 and returns false.
     */
    @Override
    public boolean addAll(Collection elements) {
        Iterable iterable = (Iterable)elements;
        ObjectHashSet target = this.mutableSet;
        int previousSize = target.size;
        Iterator iterator = iterable.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                target.addElement(element);
                continue;
            }
            break;
        }

        return previousSize != target.size;
    }

    @Override
    public void clear() {
        this.mutableSet.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.set.contains(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        Iterator iterator = ((Iterable)elements).iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!this.set.contains(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches only another ObjectSetView by exact class, so a view never equals a different Set
     * implementation holding the same elements.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ObjectSetView.class == object.getClass()) {
            return this.set.equals(((ObjectSetView)object).set);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.set.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ObjectSetIterator(this);
    }

    @Override
    public boolean remove(Object element) {
        return this.mutableSet.remove(element);
    }

    /**
     * Follows the same size rule as addAll, so elements that are absent leave the result false.
     */
    @Override
    public boolean removeAll(Collection elements) {
        Iterable iterable = (Iterable)elements;
        ObjectHashSet target = this.mutableSet;
        int previousSize = target.size;
        Iterator iterator = iterable.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                target.removeElement(element);
                continue;
            }
            break;
        }

        return previousSize != target.size;
    }

    @Override
    public boolean retainAll(Collection elements) {
        ObjectHashSet target = this.mutableSet;
        Object[] values = target.elements;
        int previousSize = target.size;
        long[] metadata = target.metadata;
        // With fewer than two metadata words this index is negative, so the scan is skipped and
        // the method returns false.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups whose eight control bytes are all empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Evaluates to 8 before the last group, because group - lastGroup is negative,
                    // its complement is non-negative, and >>> 31 gives 0. At the last group the
                    // difference is 0, ~0 is -1 and >>> 31 gives 1, so 7 slots are scanned and the
                    // loop stops at the check below.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((0xffL & slots) < 128L) {
                            // Eight slots per group, so group 2, slot 3 maps to index 19.
                            int index = (group << 3) + slot;
                            if (!IterableExtensions.contains((Iterable) elements, values[index])) {
                                // Removal happens during the scan; the local slots copy keeps the
                                // bytes read before it, so this group's walk is unaffected.
                                target.removeElementAt(index);
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return previousSize != target.size;
    }

    @Override
    public int size() {
        return this.set.size;
    }

    @Override
    public String toString() {
        return this.set.toString();
    }

    @Override
    public Object[] toArray() {
        return ComposeRenderer2.collectionToArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return ComposeRenderer2.collectionToTypedArray(this, array);
    }
}
