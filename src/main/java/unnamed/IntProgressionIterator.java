/*
 * Iterates an arithmetic sequence of ints from first toward last by step, and stops once the value
 * equals last.
 */
package unnamed;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasMore;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = false;
        // The sequence is empty when step points away from last, as with first 5, last 1 and step
        // 1; hasMore is then false and next is set to last.
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasMore = hasElements;
        this.next = hasElements ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Iteration ends only on an exact match with end: 1 to 5 by 2 yields 1, then 3, then 5,
        // and returning 5 clears hasMore.
        if (value != this.end) {
            this.next = this.step + value;
        } else {
            if (!this.hasMore) {
                throw new java.util.NoSuchElementException();
            }
            this.hasMore = false;
        }
        return value;
    }
}
