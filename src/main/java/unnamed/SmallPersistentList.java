/*
 * An immutable list backed by one array of at most 32 elements. Updates never write to this list's
 * array; they write to copies or to new tail arrays. An add that would pass 32 elements returns a
 * PersistentNode instead. That node takes a full 32-element array plus a tail array starting with
 * the overflow element, and a size of 33. Bulk adds that do not fit go through a
 * MutableListBuilder seeded with this list. Removals return EMPTY when nothing is left and this
 * same instance when nothing changed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class SmallPersistentList extends ImmutableListBase {
    /**
     * A shared zero-length list, returned by removeAt and removeMatching when no elements remain.
     */
    public static final SmallPersistentList EMPTY = new SmallPersistentList(new Object[0]);
    /**
     * The array length is the list's size. The add paths switch to PersistentNode at 32, so the
     * array holds no more than that.
     */
    public final Object[] buffer;

    public SmallPersistentList(Object[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int getSize() {
        return buffer.length;
    }

    @Override
    public final ImmutableListBase addAt(int index, Object element) {
        Object[] buffer = this.buffer;
        // index may equal the size, meaning an append, which is delegated to plus.
        MathUtil.checkPositionIndex(index, buffer.length);
        if (index == buffer.length) {
            return plus(element);
        }
        // a buffer holds at most 32 elements; beyond that the list becomes a node
        if (buffer.length < 32) {
            Object[] copy = new Object[buffer.length + 1];
            // Together with the next line this opens a slot at index. Elements before index stay
            // in place and those from index onward move up one: inserting x at 1 into [a, b, c]
            // gives [a, x, b, c].
            ArrayUtils.copyIntoDefault(0, index, 6, buffer, copy);
            ArrayUtils.copyInto(index + 1, index, buffer.length, buffer, copy);
            copy[index] = element;
            return new SmallPersistentList(copy);
        }
        // With a full array of 32, the copy shifts elements index to 30 up one and loses the last
        // one, which becomes the first tail entry. Inserting x at 0 gives [x, e0 ... e30] plus
        // tail [e31], for a size of 33.
        Object[] copy = Arrays.copyOf(buffer, buffer.length);
        ArrayUtils.copyInto(index + 1, index, buffer.length - 1, buffer, copy);
        copy[index] = element;
        Object[] tail = new Object[32];
        tail[0] = buffer[31];
        return new PersistentNode(copy, tail, buffer.length + 1, 0);
    }

    @Override
    public final ImmutableListBase plus(Object element) {
        Object[] buffer = this.buffer;
        if (buffer.length < 32) {
            // Below 32 elements, appending just grows a copy by one slot.
            Object[] copy = Arrays.copyOf(buffer, buffer.length + 1);
            copy[buffer.length] = element;
            return new SmallPersistentList(copy);
        }
        // At 32 elements, this array becomes the node's full array as is, and the new element
        // starts a 32-slot tail.
        Object[] tail = new Object[32];
        tail[0] = element;
        return new PersistentNode(buffer, tail, buffer.length + 1, 0);
    }

    @Override
    public final Object get(int index) {
        Object[] buffer = this.buffer;
        MathUtil.checkElementIndex(index, buffer.length);
        return buffer[index];
    }

    @Override
    public final ImmutableListBase plusAll(Collection collection) {
        Object[] buffer = this.buffer;
        int length = buffer.length;
        // Fits when the combined size is at most 32: 30 + 2 stays a SmallPersistentList, while 30
        // + 3 goes through the builder. The copy is sized from collection.size(), so the iterator
        // must yield exactly that many elements.
        if (collection.size() + length <= 32) {
            Object[] copy = Arrays.copyOf(buffer, collection.size() + buffer.length);
            int position = buffer.length;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                copy[position] = iterator.next();
                position++;
            }
            return new SmallPersistentList(copy);
        }
        MutableListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final int indexOf(Object obj) {
        return ArrayUtils.indexOf(this.buffer, obj);
    }

    @Override
    public final MutableListBuilder builder() {
        return new MutableListBuilder(this, null, buffer, 0);
    }

    @Override
    public final ImmutableListBase removeMatching(ElementFilter filter) {
        Object[] buffer = this.buffer;
        int newSize = buffer.length;
        int length = buffer.length;
        // result aliases this array until the first removed element, so a filter that matches
        // nothing allocates no array.
        Object[] result = buffer;
        boolean copied = false;
        for (int index = 0; index < length; index++) {
            Object element = buffer[index];
            // The filter's Boolean result of true means the element is removed.
            if ((Boolean) filter.test(element)) {
                if (!copied) {
                    result = Arrays.copyOf(buffer, buffer.length);
                    copied = true;
                    // On the first match, newSize drops to that index so later kept elements are
                    // packed down from there. Removing b from [a, b, c, d] sets newSize to 1,
                    // writes c at 1 and d at 2, ends with 3 and trims to [a, c, d].
                    newSize = index;
                }
            } else if (copied) {
                result[newSize] = element;
                newSize++;
            }
        }
        // No element matched, so this instance is returned unchanged.
        if (newSize == buffer.length) {
            return this;
        }
        if (newSize == 0) {
            return EMPTY;
        }
        return new SmallPersistentList(ArrayUtils.copyOfRange(result, 0, newSize));
    }

    @Override
    public final int lastIndexOf(Object obj) {
        Object[] buffer = this.buffer;
        if (obj == null) {
            // Scans from the last element backward. null is matched by identity and other values
            // by obj.equals. The result is -1 when the value is absent or the list is empty.
            int index = buffer.length - 1;
            if (index >= 0) {
                while (true) {
                    int previous = index - 1;
                    if (buffer[index] == null) {
                        return index;
                    }
                    if (previous < 0) {
                        break;
                    }
                    index = previous;
                }
            }
        } else {
            int index = buffer.length - 1;
            if (index >= 0) {
                while (true) {
                    int previous = index - 1;
                    if (obj.equals(buffer[index])) {
                        return index;
                    }
                    if (previous < 0) {
                        break;
                    }
                    index = previous;
                }
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] buffer = this.buffer;
        // index may equal the size, which gives an iterator positioned after the last element.
        MathUtil.checkPositionIndex(index, buffer.length);
        return new ArrayIterator(buffer, index, buffer.length);
    }

    @Override
    public final ImmutableListBase removeAt(int index) {
        Object[] buffer = this.buffer;
        MathUtil.checkElementIndex(index, buffer.length);
        // Removing the only element returns the shared EMPTY instead of allocating a zero-length
        // array.
        if (buffer.length == 1) {
            return EMPTY;
        }
        Object[] copy = Arrays.copyOf(buffer, buffer.length - 1);
        // The truncated copy already holds the first size - 1 elements, and this shifts everything
        // after index down one. Removing index 1 from [a, b, c] gives [a, c].
        ArrayUtils.copyInto(index, index + 1, buffer.length, buffer, copy);
        return new SmallPersistentList(copy);
    }

    @Override
    public final ImmutableListBase setAt(int index, Object element) {
        Object[] buffer = this.buffer;
        MathUtil.checkElementIndex(index, buffer.length);
        Object[] copy = Arrays.copyOf(buffer, buffer.length);
        copy[index] = element;
        return new SmallPersistentList(copy);
    }
}
