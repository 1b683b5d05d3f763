/*
 * Immutable pair of an int index and a possibly null value, with value-based equality and hashing;
 * component1 and component2 return the same fields as getIndex and getValue.
 */
package unnamed;

public final class IndexedValue2 {
    public final int index;
    public final Object value;

    public IndexedValue2(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    public final int component1() {
        return this.index;
    }

    public final Object component2() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedValue2)) {
            return false;
        }
        IndexedValue2 indexed = (IndexedValue2) other;
        if (this.index != indexed.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, indexed.value)) {
            return false;
        }
        return true;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int valueHash;
        // The index hash is multiplied by 31 and the value hash added, with null counting as 0:
        // index 2 with a null value gives 62.
        int hash = Integer.hashCode(this.index) * 31;
        Object item = this.value;
        if (item == null) {
            valueHash = 0;
        } else {
            valueHash = item.hashCode();
        }

        return hash + valueHash;
    }

    @Override
    public final String toString() {
        // The text starts with IndexedValue(, for example IndexedValue(index=2, value=null).
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
