/*
 * Presents one of two backing stores as a java.util.List. Variant 0 treats $element as a ValueList
 * and any other variant as an ObjectVector; each method switches on variant and either delegates
 * to that store or works directly on its elements array and count. Iterators and sublists are
 * built as WrappedListIterator and WrappedSubList with a tag of 0 or 1 that mirrors the variant.
 * The wrapper holds no state of its own, so every change goes straight to the wrapped object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class WrappedList implements List, CollectionMarker {
    /**
     * An $element of the wrong type for the variant fails with ClassCastException on first use,
     * not at construction.
     */
    public final int variant;
    public final Object $element;

    public WrappedList(final int variant, final Object $element) {
        this.variant = variant;
        this.$element = $element;
    }

    @Override
    public void add(final int index, final Object element) {
        switch (variant) {
            case 0: {
                final ValueList list = (ValueList) this.$element;
                if (index >= 0) {
                    int newSize = list.count;
                    if (index <= newSize) {
                        newSize++;
                        final Object[] elements = list.elements;
                        // Grows only when capacity falls short. The array is read again
                        // afterwards, because the code uses whatever array the list holds after
                        // grow, not the old one.
                        if (elements.length < newSize) {
                            list.grow(newSize, elements);
                        }
                        final Object[] grown = list.elements;
                        final int size = list.count;
                        // Moves elements index to size-1 up one slot. For example, with count 3
                        // and index 1, elements 1 and 2 move to slots 2 and 3, and slot 1 takes
                        // the new element.
                        if (index != size) {
                            ArrayCopies.copyRange(index + 1, index, size, grown, grown);
                        }
                        grown[index] = element;
                        list.count++;
                        return;
                    }
                }
                // A negative index or one above count goes to the error helper, and nothing is
                // changed.
                list.throwInsertIndexError(index);
                throw null;
            }
            default:
                ((ObjectVector) this.$element).insert(index, element);
                break;
        }
    }

    @Override
    public boolean add(final Object element) {
        switch (this.variant) {
            case 0:
                ((ValueList) this.$element).add(element);
                break;
            default:
                ((ObjectVector) this.$element).add(element);
                break;
        }
        return true;
    }

    @Override
    public boolean addAll(final int n, final Collection collection) {
        switch (variant) {
            case 0: {
                final ValueList list = (ValueList) $element;
                if (n < 0 || n > list.count) {
                    list.throwInsertIndexError(n);
                    throw null;
                }
                if (collection.isEmpty()) {
                    return false;
                }
                // For example, count 3 plus 2 new elements needs capacity 5.
                final int newSize = collection.size() + list.count;
                final Object[] elements = list.elements;
                if (elements.length < newSize) {
                    list.grow(newSize, elements);
                }
                final Object[] grown = list.elements;
                if (n != list.count) {
                    // Opens a gap the size of the collection. With n 1, two new elements and count
                    // 3, elements 1 and 2 move to slots 3 and 4.
                    ArrayCopies.copyRange(collection.size() + n, n, list.count, grown, grown);
                }
                int index = 0;
                for (final Object next : collection) {
                    final int nextIndex = index + 1;
                    // The counter only goes negative if it overflows int, and that case is sent to
                    // the overflow error.
                    if (index < 0) {
                        CollectionErrors.throwIndexOverflow();
                        throw null;
                    }
                    grown[index + n] = next;
                    index = nextIndex;
                }
                // Count is raised by collection.size(), so the collection must yield exactly that
                // many elements while it is iterated.
                list.count = collection.size() + list.count;
                return true;
            }
            default:
                return ((ObjectVector) $element).insertAll(n, collection);
        }
    }

    @Override
    public boolean addAll(final Collection collection) {
        switch (variant) {
            case 0: {
                collection.getClass();
                final ValueList list = (ValueList) $element;
                final int length = list.count;
                for (final Object next : (Iterable) collection) {
                    list.add(next);
                }
                return length != list.count;
            }
            default: {
                final ObjectVector vector = (ObjectVector) this.$element;
                return vector.insertAll(vector.count, collection);
            }
        }
    }

    @Override
    public void clear() {
        switch (variant) {
            case 0:
                ((ValueList) $element).clear();
                break;
            default:
                ((ObjectVector) $element).clear();
                break;
        }
    }

    @Override
    public boolean contains(final Object o) {
        switch (variant) {
            case 0:
                return ((ValueList) $element).indexOf(o) >= 0;
            default:
                return ((ObjectVector) $element).contains(o);
        }
    }

    @Override
    public boolean containsAll(final Collection collection) {
        switch (variant) {
            case 0:
                collection.getClass();
                for (final Object next : (Iterable) collection) {
                    if (((ValueList) $element).indexOf(next) < 0) {
                        return false;
                    }
                }
                break;
            default:
                for (final Object next2 : (Iterable) collection) {
                    if (!((ObjectVector) $element).contains(next2)) {
                        return false;
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public Object get(final int n) {
        switch (variant) {
            case 0:
                ValueListBounds.checkIndex(n, this);
                return ((ValueList) $element).get(n);
            default:
                VectorBounds.checkIndex(n, this);
                return ((ObjectVector) $element).items[n];
        }
    }

    @Override
    public int indexOf(final Object o) {
        switch (variant) {
            case 0:
                return ((ValueList) $element).indexOf(o);
            default:
                return ((ObjectVector) $element).indexOf(o);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (variant) {
            case 0:
                return ((ValueList) $element).isEmpty();
            default:
                return ((ObjectVector) $element).count == 0;
        }
    }

    @Override
    public Iterator iterator() {
        switch (variant) {
            case 0:
                return new WrappedListIterator(this, 0, 0);
            default:
                return new WrappedListIterator(this, 0, 1);
        }
    }

    @Override
    public int lastIndexOf(final Object o) {
        switch (variant) {
            case 0:
                final ValueList list = (ValueList) $element;
                final Object[] elements = list.elements;
                int i = -1;
                int lastIndex = list.count - 1;
                if (o == null) {
                    while (true) {
                        i = lastIndex;
                        if (-1 >= i) {
                            break;
                        }
                        if (elements[i] == null) {
                            break;
                        }
                        --lastIndex;
                    }
                } else {
                    while (true) {
                        i = lastIndex;
                        if (-1 >= i) {
                            break;
                        }
                        if (o.equals(elements[i])) {
                            break;
                        }
                        --lastIndex;
                    }
                }
                return i;
            default:
                // ObjectEquality.areEqual handles both null and non-null values in a single
                // comparison.
                final ObjectVector list2 = (ObjectVector) $element;
                int n = list2.count - 1;
                final Object[] items = list2.items;
                int found = -1;
                for (; n >= 0; --n) {
                    if (ObjectEquality.areEqual(o, items[n])) {
                        found = n;
                        break;
                    }
                }
                return found;
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (variant) {
            case 0:
                return new WrappedListIterator(this, 0, 0);
            default:
                return new WrappedListIterator(this, 0, 1);
        }
    }

    @Override
    public ListIterator listIterator(final int n) {
        switch (variant) {
            case 0:
                return new WrappedListIterator(this, n, 0);
            default:
                return new WrappedListIterator(this, n, 1);
        }
    }

    @Override
    public Object remove(final int n) {
        switch (variant) {
            case 0:
                ValueListBounds.checkIndex(n, this);
                return ((ValueList) $element).removeAt(n);
            default:
                VectorBounds.checkIndex(n, this);
                return ((ObjectVector) $element).removeAt(n);
        }
    }

    @Override
    public boolean remove(final Object o) {
        switch (variant) {
            case 0:
                return ((ValueList) $element).remove(o);
            default:
                return ((ObjectVector) $element).remove(o);
        }
    }

    @Override
    public boolean removeAll(final Collection collection) {
        switch (variant) {
            case 0: {
                collection.getClass();
                final ValueList list = (ValueList) $element;
                final int length = list.count;
                for (final Object next : (Iterable) collection) {
                    list.remove(next);
                }
                return length != list.count;
            }
            default: {
                final ObjectVector vector = (ObjectVector) $element;
                if (!collection.isEmpty()) {
                    final int size = vector.count;
                    final Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        vector.remove(iterator.next());
                    }
                    return size != vector.count;
                }
                return false;
            }
        }
    }

    @Override
    public boolean retainAll(final Collection collection) {
        switch (variant) {
            case 0:
                collection.getClass();
                final ValueList list = (ValueList) $element;
                final int length = list.count;
                final Object[] array = list.elements;
                final int n = length - 1;
                if (n >= 0) {
                    int i = n;
                    while (true) {
                        if (!collection.contains(array[i])) {
                            list.removeAt(i);
                        }
                        if (i == 0) {
                            break;
                        }
                        --i;
                    }
                }
                return length != list.count;
            default:
                final ObjectVector list2 = (ObjectVector) $element;
                final int k = list2.count;
                for (int j = k - 1; j >= 0; --j) {
                    if (!collection.contains(list2.items[j])) {
                        list2.removeAt(j);
                    }
                }
                return k != list2.count;
        }
    }

    @Override
    public Object set(final int n, final Object o) {
        switch (variant) {
            case 0: {
                ValueListBounds.checkIndex(n, this);
                final ValueList list = (ValueList) $element;
                if (n < 0 || n >= list.count) {
                    list.throwAccessIndexError(n);
                    throw null;
                }
                final Object[] elements = list.elements;
                final Object previous = elements[n];
                elements[n] = o;
                return previous;
            }
            default:
                VectorBounds.checkIndex(n, this);
                // Writes into items directly; the bounds check just above is the only guard.
                final Object[] items = ((ObjectVector) $element).items;
                final Object obj = items[n];
                items[n] = o;
                return obj;
        }
    }

    @Override
    public int size() {
        switch (variant) {
            case 0:
                return ((ValueList) $element).count;
            default:
                return ((ObjectVector) $element).count;
        }
    }

    @Override
    public List subList(final int n, final int n2) {
        switch (variant) {
            case 0:
                ValueListBounds.checkRange(this, n, n2);
                return new WrappedSubList(this, n, n2, 0);
            default:
                VectorBounds.checkRange(this, n, n2);
                return new WrappedSubList(this, n, n2, 1);
        }
    }

    @Override
    public Object[] toArray() {
        switch (variant) {
            case 0:
                return ArrayUtils2.copyToArray(this);
            default:
                return ArrayUtils2.copyToArray(this);
        }
    }

    @Override
    public Object[] toArray(final Object[] array) {
        switch (variant) {
            case 0:
                // Only variant 0 null-checks the target array before the copy.
                array.getClass();
                return ArrayUtils2.copyToTypedArray(this, array);
            default:
                return ArrayUtils2.copyToTypedArray(this, array);
        }
    }
}
