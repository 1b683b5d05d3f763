/*
 * Base class for immutable random-access lists: the index-based add, addAll, remove and set throw
 * UnsupportedOperationException, and search, equality, hashing and iteration are built on size()
 * and get(). The static factories build ImmutableList3 instances, return the shared
 * ImmutableList3.EMPTY for zero elements, and pass new arrays through FocusUtils.checkNonNull
 * first. Iterators are ImmutableListIterator objects over this list. subList returns this, EMPTY
 * or an ImmutableSubList view, depending on the requested length.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2 extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * One shared iterator is handed out for every empty list, so iterating an empty list allocates
     * nothing.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(ImmutableList3.EMPTY, 0);

    /**
     * A size of 0 yields the shared EMPTY instance, whatever contents holds.
     */
    public static ImmutableList3 createList(int size, Object[] contents) {
        if (size == 0) {
            return ImmutableList3.EMPTY;
        }
        return new ImmutableList3(size, contents);
    }

    public static ImmutableList2 copyOf(Collection c) {
        // An immutable source is reused as it is, unless it reports being a partial view; in that
        // case its elements are copied into a new array and a fresh list is built.
        if (c instanceof ImmutableCollectionBase) {
            ImmutableList2 immutableListAsImmutableList = ((ImmutableCollectionBase) c).asImmutableList();
            if (immutableListAsImmutableList.isPartialView()) {
                Object[] array = immutableListAsImmutableList.toArray(EMPTY_ARRAY);
                immutableListAsImmutableList = createList(array.length, array);
            }
            return immutableListAsImmutableList;
        }
        // Any other collection is snapshotted through toArray, so later changes to c do not show
        // in the result.
        Object[] array = c.toArray();
        FocusUtils.checkNonNull(array.length, array);
        return createList(array.length, array);
    }

    public static ImmutableList3 copyOfArray(Object[] objArr) {
        if (objArr.length == 0) {
            return ImmutableList3.EMPTY;
        }
        // Cloning keeps the caller's array apart from the array the list is built on.
        Object[] copy = (Object[]) objArr.clone();
        FocusUtils.checkNonNull(copy.length, copy);
        return createList(copy.length, copy);
    }

    public static ImmutableList3 ofFive(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] array = {l, l2, l3, l4, l5};
        FocusUtils.checkNonNull(5, array);
        return createList(5, array);
    }

    public static ImmutableList3 ofOne(Object obj) {
        Object[] array = {obj};
        FocusUtils.checkNonNull(1, array);
        return createList(1, array);
    }

    public static ImmutableList3 ofTwo(Object obj, Object obj2) {
        Object[] array = {obj, obj2};
        FocusUtils.checkNonNull(2, array);
        return createList(2, array);
    }

    public static ImmutableList3 copyOfSorted(Comparator comparator, AbstractCollection abstractCollection) {
        // Throws NullPointerException when comparator is null.
        comparator.getClass();
        if (abstractCollection == null) {
            abstractCollection = IteratorLists.toList(abstractCollection.iterator());
        }
        Object[] array = abstractCollection.toArray();
        FocusUtils.checkNonNull(array.length, array);
        // Only the new array is sorted, so the source collection keeps its own order.
        Arrays.sort(array, comparator);
        return createList(array.length, array);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.ImmutableCollectionBase
    public final ImmutableList2 asImmutableList() {
        return this;
    }

    @Override // unnamed.ImmutableCollectionBase, java.util.Collection, java.util.List
    public boolean contains(Object obj) {
        // The test uses indexOf, so a null argument is never found.
        return indexOf(obj) >= 0;
    }

    @Override // unnamed.ImmutableCollectionBase
    public int copyTo(int i, Object[] objArr) {
        // Writes the elements into objArr starting at offset i and returns the next free index.
        // For example, i = 2 with 3 elements fills slots 2 to 4 and returns 5.
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int iSize = size();
            if (iSize == list.size()) {
                // RandomAccess lists are compared by index; any other list is compared by walking
                // both iterators, since the sizes are already known to match.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < iSize; i++) {
                        if (!ScreenUtils.areEqual(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator itIterator = iterator();
                Iterator it = list.iterator();
                while (itIterator.hasNext()) {
                    if (!it.hasNext() || !ScreenUtils.areEqual(itIterator.next(), it.next())) {
                        return false;
                    }
                }
                // Equality also needs the other iterator to be used up.
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int iHashCode = 1;
        for (int i = 0; i < size(); i++) {
            // The double complement leaves the sum unchanged, so this is the usual List hash of 31
            // * h + element hash. For example, element hashes 2 and 5 give (31 + 2) * 31 + 5 =
            // 1028.
            iHashCode = ~(~(get(i).hashCode() + (iHashCode * 31)));
        }
        return iHashCode;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        // A null search value returns -1 without scanning.
        if (obj != null) {
            for (int i = 0; i < size(); i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override // unnamed.ImmutableCollectionBase, java.util.Collection, java.util.List, java.lang.Iterable
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        if (obj != null) {
            // Scanning from the end makes the highest matching index win.
            for (int iSize = size() - 1; iSize >= 0; iSize--) {
                if (obj.equals(get(iSize))) {
                    return iSize;
                }
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // unnamed.ImmutableCollectionBase
    public final UnmodifiableIterator iteratorView() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        ImmutableListIterator immutableListIterator;
        // The index is checked against size() before an iterator is chosen.
        EmptyList2.checkIndex(i, size());
        if (isEmpty()) {
            immutableListIterator = emptyIterator;
        } else {
            immutableListIterator = new ImmutableListIterator(this, i);
        }
        return immutableListIterator;
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ImmutableList2 subList(int i, int i2) {
        EmptyList2.checkRange(i, i2, size());
        int i3 = i2 - i;
        // A length equal to size() returns this, a length of 0 returns EMPTY, and any other length
        // gives a view of i2 - i elements from i. For example, subList(2, 5) on a 10-element list
        // is a 3-element view starting at index 2.
        return i3 == size() ? this : i3 == 0 ? ImmutableList3.EMPTY : new ImmutableSubList(this, i, i3);
    }
}
