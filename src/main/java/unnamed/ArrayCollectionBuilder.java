/*
 * Growable array buffer behind collection builders: elements holds the items in slots 0 to size-1,
 * and subclasses supply add. Every bulk or single append first calls ensureCapacity, which grows
 * the array and also detaches it when arrayShared is set, so writes never land in an array marked
 * shared.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayCollectionBuilder {
    public Object[] elements;
    /**
     * When true, elements may not be written in place; ensureCapacity copies the array first and
     * clears the flag.
     */
    public boolean arrayShared;
    public int size;

    public ArrayCollectionBuilder() {
        ContentLoader.checkNonnegative(4, "initialCapacity");
        this.elements = new Object[4];
        this.size = 0;
    }

    /**
     * Grows by half plus one, or rounds up to a power of two when that is still short: old 4 gives
     * 7, and a need of 20 gives highestOneBit(19) << 1 = 32. A negative minCapacity means the
     * requested size overflowed int and raises AssertionError; an overflowed result is clamped to
     * Integer.MAX_VALUE.
     */
    public static int calculateNewCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            newCapacity = highestOneBit << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }

    public abstract ArrayCollectionBuilder add(Object p0);

    public final void addAll(Iterable iterable) {
        // Collections reserve their capacity up front; shared-array collections copy straight into the buffer.
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int oldSize = this.size;
            this.ensureCapacity(collection.size() + oldSize);
            if (collection instanceof SharedArrayCollection) {
                SharedArrayCollection shared = (SharedArrayCollection) collection;
                // Read only after ensureCapacity, so copyInto fills the possibly regrown array
                // from the current size and returns the new size.
                Object[] target = this.elements;
                this.size = shared.copyInto(this.size, target);
                return;
            }
        }
        for (Object element : iterable) {
            this.add(element);
        }
    }

    public final void addAll(Object... elementArray) {
        int len = elementArray.length;
        FocusUtils.checkElements(len, elementArray);
        int newEnd = this.size + len;
        // Example: size 3 plus two elements gives newEnd 5, so five slots must exist before the
        // copy.
        this.ensureCapacity(newEnd);
        System.arraycopy(elementArray, 0, this.elements, this.size, len);
        this.size = newEnd;
    }

    public final void addCopy(Object element) {
        // Rejects null with a NullPointerException before anything is stored.
        element.getClass();
        this.ensureCapacity(this.size + 1);
        this.elements[this.size++] = element;
    }

    public final void ensureCapacity(int size) {
        if (this.elements.length < size) {
            this.elements = Arrays.copyOf(this.elements, ArrayCollectionBuilder.calculateNewCapacity(this.elements.length, size));
            this.arrayShared = false;
        } else {
            if (this.arrayShared) {
                this.elements = (Object[]) this.elements.clone();
                this.arrayShared = false;
            }
        }
    }
}
