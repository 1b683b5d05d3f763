/*
 * Identifies one entry of an IntTable, together with the table's modification count at creation,
 * and iterates the entries that follow it. The iterator throws if the table's count has changed
 * since then. Equality compares table identity, index and count.
 */
package unnamed;

import java.util.Iterator;

public final class IntRange2 implements Bounded, Iterable, ClosableIterator {
    public final IntTable table;
    public final int index;
    public final int expectedModCount;

    public IntRange2(IntTable intTable, int i, int i2) {
        this.table = intTable;
        this.index = i;
        this.expectedModCount = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange2) {
            IntRange2 other2 = (IntRange2) other;

            if (other2.index == this.index && other2.expectedModCount == this.expectedModCount && other2.table == this.table) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The count is left out of the hash. Equal objects still hash alike, because equality also
        // requires the same table and index.
        return (this.table.hashCode() * 31) + this.index;
    }

    @Override
    public final Iterator iterator() {
        if (this.table.modCount != this.expectedModCount) {
            Concurrency.throwConcurrentModification();
        }
        IntTable intTable = this.table;
        int i = this.index;
        intTable.checkEntry(i);
        // Each entry takes five ints in data. The value at i*5+3 is added to i to give the end
        // bound, and iteration starts at i+1. Example: index 4 with that value 3 gives start 5 and
        // end 7.
        return new IntRangeIterator(intTable, i + 1, intTable.data[(i * 5) + 3] + i);
    }
}
