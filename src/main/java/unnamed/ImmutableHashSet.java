/*
 * Holds an unmodifiable set in two arrays: elements keeps the members in iteration order, and
 * table is an open-addressed hash table indexed through mask. Membership checks use the table,
 * while iteration, copying and the list view read elements. The hash code is computed once and
 * stored at construction.
 */
package unnamed;

public final class ImmutableHashSet extends ImmutableCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The empty set has an empty table, so contains returns false for it without probing.
     */
    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    public ImmutableHashSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyInto(int offset, Object[] dst) {
        Object[] source = this.elements;
        int count = this.size;
        System.arraycopy(source, 0, dst, offset, count);
        return offset + count;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null && this.table.length != 0) {
            int hash = Hashing.smearedHash(obj);
            // Linear probing until an empty slot ends the chain.
            while (true) {
                int i = hash & this.mask;
                Object candidate = this.table[i];
                if (candidate == null) {
                    break;
                }
                if (candidate.equals(obj)) {
                    return true;
                }
                // Masking on the next pass wraps the probe, e.g. with mask 7 slot 7 moves on to
                // slot 0; since only a null slot ends the loop, the table must keep at least one
                // empty slot.
                hash = i + 1;
            }
        }
        return false;
    }

    @Override
    public final ListIterator2 iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ImmutableList asImmutableList() {
        Object[] source = this.elements;
        return ImmutableList.wrap(this.size, source);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int sizeValue() {
        return this.size;
    }
}
