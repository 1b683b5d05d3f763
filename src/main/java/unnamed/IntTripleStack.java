/*
 * Growable int stack that can also hold flat groups of three or four ints and sort the three-int
 * groups in place. Its size counts ints, not groups, and pushes double the array when space runs
 * short.
 */
package unnamed;

import java.util.Arrays;

public final class IntTripleStack {
    public int size;
    public int[] stack;

    public IntTripleStack() {
        this.stack = new int[10];
    }

    public IntTripleStack(int capacity) {
        this.stack = new int[capacity];
    }

    public int peekOrDefault(int defaultValue) {
        // Returns the default on an empty stack instead of failing.
        int i = this.size - 1;
        if (i >= 0) {
            return this.stack[i];
        }
        return defaultValue;
    }

    /**
     * The caller must ensure size is above 0; on an empty stack this throws
     * ArrayIndexOutOfBoundsException.
     */
    public int pop() {
        return this.stack[--this.size];
    }

    public void push(int value) {
        int[] iArr = this.stack;
        if (this.size >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.stack = iArr;
        }
        iArr[this.size++] = value;
    }

    // stores (a + aEnd, start + aEnd, aEnd)
    public void pushOffsetTriple(int a, int start, int aEnd) {
        int[] iArr = this.stack;
        int newSize = this.size + 3;
        if (newSize >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.stack = iArr;
        }
        iArr[this.size] = a + aEnd;
        iArr[this.size + 1] = start + aEnd;
        iArr[this.size + 2] = aEnd;
        this.size = newSize;
    }

    public void pushQuad(int a, int start, int aEnd, int bStart) {
        int[] iArr = this.stack;
        int newSize = this.size + 4;
        if (newSize >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.stack = iArr;
        }
        iArr[this.size] = a;
        iArr[this.size + 1] = start;
        iArr[this.size + 2] = aEnd;
        iArr[this.size + 3] = bStart;
        this.size = newSize;
    }

    // quicksort of triples between start and end (inclusive), ordered by first then second value
    public void sortRange(int start, int end) {
        // start and end index the first int of a triple and advance by 3, with the last triple as
        // pivot. For triples (5,1), (2,9), (3,0) at 0, 3 and 6, the pivot (3,0) lands at 3,
        // leaving (2,9), (3,0), (5,1).
        if (start < end) {
            int k = start - 3;
            int y = start;
            while (y < end) {
                // The third int never affects the order; a triple that ties the pivot on both of
                // the first two ints goes before it.
                if (this.stack[y] < this.stack[end] || (this.stack[y] == this.stack[end] && this.stack[y + 1] <= this.stack[end + 1])) {
                    k += 3;
                    swapTriples(k, y);
                }
                y += 3;
            }
            swapTriples(k + 3, end);
            int pivotPlacedAt = k + 3;
            sortRange(start, pivotPlacedAt - 3);
            sortRange(pivotPlacedAt + 3, end);
        }
    }

    /**
     * Swaps all three ints of the groups that start at x and y.
     */
    public void swapTriples(int x, int y) {
        int token = this.stack[x];
        this.stack[x] = this.stack[y];
        this.stack[y] = token;
        int token2 = this.stack[x + 1];
        this.stack[x + 1] = this.stack[y + 1];
        this.stack[y + 1] = token2;
        int token3 = this.stack[x + 2];
        this.stack[x + 2] = this.stack[y + 2];
        this.stack[y + 2] = token3;
    }
}
