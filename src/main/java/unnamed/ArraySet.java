/*
 * Keeps a set in two parallel arrays: hashes holds each element's hash code (0 for null) and array
 * holds the element at the same index, while size counts the used slots. Every lookup goes through
 * ListUtils.indexOf, which returns a non-negative slot when the element is present and otherwise
 * the bitwise complement of the slot where it belongs. add inserts at that slot and removeAt
 * closes the gap, so both arrays always shift together. Mutators compare size with a snapshot
 * taken at entry and call CoroutineErrors.concurrentModification when it changed partway through.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, MappedMarker, MutableSetLike {
    /**
     * Entry k is the hash of array[k]; hash slots at or past size are never read.
     */
    public int[] hashes;
    public Object[] array;
    /**
     * Number of used slots; capacity is hashes.length.
     */
    public int size;

    /**
     * Starts on the shared empty arrays, so the first add sees a full set and allocates 4 slots.
     */
    public ArraySet() {
        this.hashes = ComposeStateKt.EMPTY_INTS;
        this.array = ComposeStateKt.EMPTY_OBJECTS;
    }

    @Override
    public final boolean add(Object obj) {
        int i;
        int hash;
        // Snapshot of size, compared again after allocating and shifting to detect a concurrent
        // change.
        int i2 = this.size;
        if (obj == null) {
            hash = 0;
            i = ListUtils.indexOf(this, null, 0);
        } else {
            hash = obj.hashCode();
            i = ListUtils.indexOf(this, obj, hash);
        }
        if (i >= 0) {
            return false;
        }
        // ~i turns the not-found result back into the insertion slot, e.g. -3 becomes 2.
        int i3 = ~i;
        int[] oldHashes = this.hashes;
        // Grows only when full: sizes below 4 get 4 slots, 4 to 7 get 8, and from 8 on capacity
        // grows by half, e.g. 8 to 12 and 12 to 18.
        if (i2 >= oldHashes.length) {
            int i4 = 8;
            if (i2 >= 8) {
                i4 = (i2 >> 1) + i2;
            } else if (i2 < 4) {
                i4 = 4;
            }
            Object[] oldArray = this.array;
            int[] newHashes = new int[i4];
            this.hashes = newHashes;
            this.array = new Object[i4];
            if (i2 != this.size) {
                CoroutineErrors.concurrentModification();
                return false;
            }
            // Moves the old entries into the fresh arrays before the shift below opens the
            // insertion slot.
            if (newHashes.length != 0) {
                CollectionsKt.copyIntsDefault(0, oldHashes.length, 6, oldHashes, newHashes);
                Object[] newArray = this.array;
                CollectionsKt.copyObjectsDefault(0, oldArray.length, 6, oldArray, newArray);
            }
        }
        // Shifts the entries from the insertion slot up to size one place right in both arrays, so
        // hashes and objects stay paired.
        if (i3 < i2) {
            int[] currentHashes = this.hashes;
            CollectionsKt.copyInts(i3 + 1, i3, i2, currentHashes, currentHashes);
            Object[] currentArray = this.array;
            CollectionsKt.copyObjects(i3 + 1, i3, i2, currentArray, currentArray);
        }
        // A changed size or an insertion slot past capacity means the arrays were changed
        // elsewhere, and the element is then not stored.
        if (i2 != this.size || i3 >= this.hashes.length) {
            CoroutineErrors.concurrentModification();
            return false;
        }
        this.hashes[i3] = hash;
        this.array[i3] = obj;
        this.size++;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        int size = this.size;
        // Reserving exact room for every incoming element means the add calls below never have to
        // grow the arrays; duplicates just leave spare slots.
        int size2 = collection.size() + size;
        int length = this.size;
        int[] oldHashes = this.hashes;
        int length2 = oldHashes.length;
        boolean z = false;
        if (length2 < size2) {
            Object[] oldArray = this.array;
            int[] newHashes = new int[size2];
            this.hashes = newHashes;
            this.array = new Object[size2];
            if (length > 0) {
                CollectionsKt.copyIntsDefault(0, length, 6, oldHashes, newHashes);
                Object[] newArray = this.array;
                CollectionsKt.copyObjectsDefault(0, this.size, 6, oldArray, newArray);
            }
        }
        if (this.size != length) {
            CoroutineErrors.concurrentModification();
            return false;
        }
        Iterator<Object> it = collection.iterator();
        while (it.hasNext()) {
            // The result becomes true as soon as at least one element was new.
            z |= add(it.next());
        }
        return z;
    }

    /**
     * Removes and returns the entry at slot i; i must be below size, because oldArray[i] is read
     * before any check.
     */
    public final Object removeAt(int i) {
        int i2 = this.size;
        Object[] oldArray = this.array;
        Object obj = oldArray[i];
        // Removing the only element drops back to the shared empty arrays.
        if (i2 <= 1) {
            clear();
            return obj;
        }
        int i3 = i2 - 1;
        int[] oldHashes = this.hashes;
        int length = oldHashes.length;
        int i4 = 8;
        // Keeps the current arrays unless capacity exceeds 8 and fewer than a third of the slots
        // are in use; in place, the tail shifts left by one and the freed last object slot is
        // nulled.
        if (length <= 8 || i2 >= oldHashes.length / 3) {
            if (i < i3) {
                int i5 = i + 1;
                CollectionsKt.copyInts(i, i5, i2, oldHashes, oldHashes);
                Object[] currentArray = this.array;
                CollectionsKt.copyObjects(i, i5, i2, currentArray, currentArray);
            }
            this.array[i3] = null;
        } else {
            // Shrink the backing arrays when they are mostly empty.
            if (i2 > 8) {
                // New capacity is 8 for up to 8 elements and otherwise one and a half times the
                // old size, e.g. capacity 30 holding 9 shrinks to 13.
                i4 = i2 + (i2 >> 1);
            }
            int[] newHashes = new int[i4];
            this.hashes = newHashes;
            this.array = new Object[i4];
            // Copies the prefix before i, then the suffix after i one place left, so slot i is
            // left out of the new arrays.
            if (i > 0) {
                CollectionsKt.copyIntsDefault(0, i, 6, oldHashes, newHashes);
                CollectionsKt.copyObjectsDefault(0, i, 6, oldArray, this.array);
            }
            if (i < i3) {
                int[] currentHashes = this.hashes;
                int i6 = i + 1;
                CollectionsKt.copyInts(i, i6, i2, oldHashes, currentHashes);
                CollectionsKt.copyObjects(i, i6, i2, oldArray, this.array);
            }
        }
        if (i2 != this.size) {
            CoroutineErrors.concurrentModification();
            return null;
        }
        // size drops only after all copying, so when a concurrent change is detected above, size
        // is left unchanged.
        this.size = i3;
        return obj;
    }

    @Override
    public final void clear() {
        if (this.size != 0) {
            this.hashes = ComposeStateKt.EMPTY_INTS;
            this.array = ComposeStateKt.EMPTY_OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            CoroutineErrors.concurrentModification();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int index;
        if (obj == null) {
            index = ListUtils.indexOf(this, null, 0);
        } else {
            index = ListUtils.indexOf(this, obj, obj.hashCode());
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator<Object> it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal to any Set of the same size that contains each stored element; a NullPointerException
     * or ClassCastException from the other set's contains counts as unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        if (this.size != ((Set) obj).size()) {
            return false;
        }
        try {
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                if (!((Set) obj).contains(this.array[i2])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    /**
     * Sums the stored hashes, with null counted as 0, which matches the sum of element hash codes
     * that Set.hashCode specifies.
     */
    public final int hashCode() {
        int[] currentHashes = this.hashes;
        int count = this.size;
        int i = 0;
        for (int i2 = 0; i2 < count; i2++) {
            i += currentHashes[i2];
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int index;
        if (obj == null) {
            index = ListUtils.indexOf(this, null, 0);
        } else {
            index = ListUtils.indexOf(this, obj, obj.hashCode());
        }
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        boolean z = false;
        Iterator<Object> it = collection.iterator();
        while (it.hasNext()) {
            z |= remove(it.next());
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        // Walks from the last slot down, so when removeAt shifts later entries left it never moves
        // an unvisited element past the cursor.
        int i = this.size - 1;
        boolean z = false;
        while (-1 < i) {
            if (!CollectionsKt2.containsElement(collection, this.array[i])) {
                removeAt(i);
                z = true;
            }
            i--;
        }
        return z;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // The capacity is only a size hint of 14 characters per element.
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object obj = this.array[i2];
            // An element that is this set itself prints as (this Set) rather than recursing
            // forever.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray() {
        // Copies just the used slots, so the returned array has length size.
        return CollectionsKt.copyRange(this.array, 0, this.size);
    }

    @Override
    public final Object[] toArray(Object[] target) {
        target.getClass();
        int i = this.size;
        // A too-small target is replaced by a new array of the same component type; a larger one
        // gets null right after the last element, as Collection.toArray requires.
        if (target.length < i) {
            target = (Object[]) Array.newInstance(target.getClass().getComponentType(), i);
        } else if (target.length > i) {
            target[i] = null;
        }
        CollectionsKt.copyObjects(0, 0, this.size, this.array, target);
        return target;
    }
}
