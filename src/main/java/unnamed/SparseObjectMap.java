package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

/**
 * Maps int keys to values, kept in sorted parallel arrays and looked up by
 * binary search.
 */
public final class SparseObjectMap implements Cloneable {
    /**
     * Set when a removal leaves a DELETED marker; cleared by Modifiers.gc, which compacts the
     * arrays.
     */
    public boolean garbage;
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseObjectMap(int initialCapacity) {
        // The capacity is always sized for ten entries; the argument is not used.
        int shift = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (shift >= 32) {
                break;
            }
            byteSize = (1 << shift) - 12;
            if (40 <= byteSize) {
                break;
            }
            shift++;
        }
        int capacity = byteSize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Gets the value mapped from the specified key, or <code>null</code>
     * if there is no such mapping.
     */
    public final Object get(int key) {
        int index = ComposeStateKt.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            Object value = this.values[index];
            if (value != Modifiers.DELETED) {
                return value;
            }
        }

        return null;
    }

    /**
     * Adds a mapping, appending directly when the key is greater than all
     * existing keys.
     */
    public final void put(int key, ColorStateList value) {
        // Fast path: keys stay sorted, so a key larger than the last one can be appended without a
        // search.
        if (this.size == 0 || key > this.keys[this.size - 1]) {
            if (this.garbage && this.size >= this.keys.length) {
                Modifiers.gc(this);
            }

            int index = this.size;
            if (index >= this.keys.length) {
                // Growth needs (size + 1) * 4 bytes, rounded up to the next 2^n - 12. For example,
                // with 13 full entries it needs 56, rounds to 116, giving 29 slots.
                int byteSize = (index + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (byteSize <= candidate) {
                        byteSize = candidate;
                        break;
                    }
                }
                int capacity = byteSize / 4;
                this.keys = Arrays.copyOf(this.keys, capacity);
                this.values = Arrays.copyOf(this.values, capacity);
            }

            this.keys[index] = key;
            this.values[index] = value;
            this.size = index + 1;
        } else {
            this.insert(key, value);
        }
    }

    /**
     * Returns the number of key-value mappings.
     */
    public final int size() {
        if (this.garbage) {
            Modifiers.gc(this);
        }

        return this.size;
    }

    /**
     * Returns the key of the mapping at the given index.
     */
    public final int keyAt(int index) {
        if (this.garbage) {
            Modifiers.gc(this);
        }

        return this.keys[index];
    }

    /**
     * Returns the value of the mapping at the given index.
     */
    public final Object valueAt(int index) {
        if (this.garbage) {
            Modifiers.gc(this);
        }

        Object[] values = this.values;
        if (index >= values.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return values[index];
    }

    /**
     * Inserts a key/value pair into the array, shifting elements as necessary.
     */
    public final void insert(int key, Object value) {
        int index = ComposeStateKt.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            this.values[index] = value;
        } else {
            // A negative search result is the bitwise complement of the insertion point.
            index = ~index;
            if (index < this.size) {
                Object[] valueArray = this.values;
                // A deleted slot at the insertion point is reused in place; the key order still
                // holds because the key lies between its neighbours.
                if (valueArray[index] == Modifiers.DELETED) {
                    this.keys[index] = key;
                    valueArray[index] = value;
                    return;
                }
            }

            if (this.garbage && this.size >= this.keys.length) {
                Modifiers.gc(this);
                // Compaction moves entries, so the insertion point is searched again.
                index = ~ComposeStateKt.binarySearch(this.size, key, this.keys);
            }

            if (this.size >= this.keys.length) {
                int byteSize = (this.size + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (byteSize <= candidate) {
                        byteSize = candidate;
                        break;
                    }
                }
                int capacity = byteSize / 4;
                this.keys = Arrays.copyOf(this.keys, capacity);
                this.values = Arrays.copyOf(this.values, capacity);
            }

            if (this.size - index != 0) {
                int[] keyArray = this.keys;
                // Shifts entries from index up by one to open a gap for the new key.
                ArrayCopying.copyIntRange(index + 1, index, this.size, keyArray, keyArray);
                Object[] valueArray = this.values;
                ArrayCopying.copyObjectRange(index + 1, index, this.size, valueArray, valueArray);
            }

            this.keys[index] = key;
            this.values[index] = value;
            ++this.size;
        }
    }

    /**
     * This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public final String toString() {
        if (this.size() <= 0) {
            return "{}";
        } else {
            // Reserves about 28 characters per entry up front.
            StringBuilder builder = new StringBuilder(this.size * 28);
            builder.append('{');
            int count = this.size;

            for (int index = 0; index < count; ++index) {
                if (index > 0) {
                    builder.append(", ");
                }

                int key = this.keyAt(index);
                builder.append(key);
                builder.append('=');
                Object value = this.valueAt(index);
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }
            }

            builder.append('}');
            return builder.toString();
        }
    }

    @Override
    public final SparseObjectMap clone() {
        try {
            SparseObjectMap copy = (SparseObjectMap) super.clone();
            // The arrays are copied so the clone and the original can be mutated independently;
            // values themselves are shared.
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
