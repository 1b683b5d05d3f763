/*
 * Stores primitive longs in a growable array where only the first size slots are live. equals,
 * hashCode and toString read just that prefix, so spare capacity never affects them. Both fields
 * are public, and any direct write must keep size between 0 and elements.length.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public int size;
    public long[] elements;

    public LongArrayList(int expectedSize) {
        // Zero reuses LongArrays.EMPTY instead of allocating. A negative size makes new long[]
        // throw NegativeArraySizeException.
        elements = (expectedSize == 0) ? LongArrays.EMPTY : new long[expectedSize];
    }

    public final void add(long element) {
        int neededCapacity = size + 1;

        if (elements.length < neededCapacity) {
            // Grows to 1.5 times the current length, but never below the one extra slot needed.
            // Example: length 0 becomes 1, 1 becomes 2, and 4 becomes 6.
            elements = Arrays.copyOf(elements, Math.max(neededCapacity, (elements.length * 3) / 2));
        }

        elements[size] = element;

        size = size + 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongArrayList) {
            LongArrayList longArrayList = (LongArrayList) other;

            if (size != longArrayList.size) {
                return false;
            }

            long[] thisArray = elements;

            long[] otherArray = longArrayList.elements;

            // If the range is empty (first above last), the loop is skipped and the lists, already
            // known to share a size, are equal.
            IndexRange range = MathUtil.until(0, size);

            int index = range.first;
            int last = range.last;

            if (index <= last) {
                while (true) {
                    if (thisArray[index] != otherArray[index]) {
                        return false;
                    }

                    if (index == last) {
                        break;
                    }

                    index = index + 1;
                }

                return true;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        long[] longArray = elements;

        int hashCode = 0;

        int upperBound = size;

        for (int i = 0; i < upperBound; i++) {
            // Each element's hash is scaled by 31 and summed, so element order does not change the
            // result. Example: [1, 2] and [2, 1] both give 31 + 62 = 93.
            hashCode = hashCode + (31 * Long.hashCode(longArray[i]));
        }

        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append((CharSequence) "[");

        long[] longArray = elements;

        int upperBound = size;

        for (int i = 0; i < upperBound; i++) {
            long value = longArray[i];

            if (-1 != i) {
                // A separator goes before every element except the first, giving text such as [1,
                // 2].
                if (i != 0) {
                    sb.append((CharSequence) ", ");
                }

                sb.append(value);
            } else {
                sb.append((CharSequence) "...");
                return sb.toString();
            }
        }

        sb.append((CharSequence) "]");

        return sb.toString();
    }
}
