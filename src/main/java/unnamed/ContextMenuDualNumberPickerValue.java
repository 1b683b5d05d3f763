/*
 * Immutable pair of ints picked in a context menu, compared and hashed by both values.
 */
package unnamed;

public final class ContextMenuDualNumberPickerValue {
    public final int first;
    public final int second;

    public ContextMenuDualNumberPickerValue(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContextMenuDualNumberPickerValue)) {
            return false;
        }
        ContextMenuDualNumberPickerValue other = (ContextMenuDualNumberPickerValue) o;
        if (first != other.first) {
            return false;
        }
        return second == other.second;
    }

    @Override
    public final int hashCode() {
        // The hash is first * 31 + second. For example (1, 2) gives 33, and (0, 33) also gives 33.
        return Integer.hashCode(second) + (Integer.hashCode(first) * 31);
    }

    @Override
    public final String toString() {
        return StringFormat.format("ContextMenuDualNumberPickerValue(first=", first, ", second=", second, ")");
    }
}
