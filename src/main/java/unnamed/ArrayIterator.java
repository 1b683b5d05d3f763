/*
 * Iterates both ways over either an Object array or one fixed element, with the index and size
 * passed to h1 through super; next() and previous() move the same i, so calls may alternate, and
 * each checks hasNext() or hasPrevious() before moving.
 */
package unnamed;

public final class ArrayIterator extends h1 {
    /**
     * 0 marks the array form and 1 the single-element form; any non-zero value takes the
     * single-element branch.
     */
    public final int kind;
    public final Object value;

    public ArrayIterator(Object[] elements, int index, int size) {
        super(index, size);
        this.kind = 0;
        this.value = elements;
    }

    /**
     * Kind 0 reads elements[i] and then adds one to i, so from index 2 it returns elements[2] and
     * leaves i at 3; other kinds return value itself. When the check fails, obj2 stays null and is
     * returned only if ProviderFactory.throwNoSuchElement() returns.
     */
    @Override
    public final Object next() {
        Object obj;
        Object obj2 = null;
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    obj = ((Object[]) this.value)[this.i];
                    i++;
                    obj2 = obj;
                } else {
                    ProviderFactory.throwNoSuchElement();
                }
                return obj2;
            default:
                if (hasNext()) {
                    obj = this.value;

                    this.i = i + 1;
                    obj2 = obj;
                } else {
                    ProviderFactory.throwNoSuchElement();
                }
                return obj2;
        }
    }

    /**
     * Lowers i before reading, the reverse of next(): with i at 3, kind 0 returns elements[2] and
     * leaves i at 2.
     */
    @Override
    public final Object previous() {
        Object obj;
        Object obj2 = null;
        switch (this.kind) {
            case 0:
                if (hasPrevious()) {
                    obj = ((Object[]) this.value)[this.i -= 1];
                    obj2 = obj;
                } else {
                    ProviderFactory.throwNoSuchElement();
                }
                return obj2;
            default:
                if (hasPrevious()) {
                    this.i = i - 1;
                    obj = this.value;
                    obj2 = obj;
                } else {
                    ProviderFactory.throwNoSuchElement();
                }
                return obj2;
        }
    }

    public ArrayIterator(int index, Object element) {
        super(index, 1);
        this.kind = 1;
        this.value = element;
    }
}
