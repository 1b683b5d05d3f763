/*
 * Walks an ArrayMap2's keys or values, or an ArraySet's elements, by position; kind 0 means keys,
 * 1 values and anything else the set. size is captured at construction and shrinks with each
 * remove. remove needs a preceding next.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, ClosableIterator {

    /**
     * Set by next and cleared by remove, so two removes in a row fail.
     */
    public boolean canRemove;
    public int index;
    public int kind;
    public int size;
    public Object source;

    @Override// java.util.Iterator
    public final boolean hasNext() {
        return index < size;
    }

    @Override// java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = index;
            Object element;
            switch (kind) {
                case 0:
                    element = ((ArrayMap2) source).keyAt(i);
                    break;
                case 1:
                    element = ((ArrayMap2) source).valueAt(i);
                    break;
                default:
                    element = ((ArraySet) source).j[i];
                    break;
            }
            index++;
            canRemove = true;
            return element;
        }
        ProviderFactory.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (canRemove) {
            // Stepping index back one points it at the removed position, so the following next
            // reads that slot again.
            int i = index - 1;
            index = i;
            switch(kind) {
                case 0:
                    ((ArrayMap2) source).removeAt(i);
                    break;
                case 1:
                    ((ArrayMap2) source).removeAt(i);
                    break;
                default:
                    ((ArraySet) source).removeAt(i);
                    break;
            }
            // Lowering size by one keeps hasNext in step with one fewer element.
            size--;
            canRemove = false;
        } else {
            CoroutineErrors.illegalState("Call next() before removing an element.");
        }
    }

    public IndexedIterator(ArrayMap2 arrayMap, int kind) {
        this(arrayMap.size);
        this.kind = kind;
        this.source = arrayMap;
    }

    public IndexedIterator(ArraySet arraySet) {
        this(arraySet.k);
        this.kind = 2;
        this.source = arraySet;
    }

    public IndexedIterator(int size) {
        this.size = size;
    }
}
