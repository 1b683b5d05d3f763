package unnamed;

/**
 * A wrapper for maps with non-unique entries.
 */
public final class MultiValueMap {
    public final ArrayMap map;

    public MultiValueMap(ArrayMap map) {
        this.map = map;
    }

    /**
     * Pops a value (if any) bound to the {@code null} key of the wrapped map.
     *
     * @return bound value; {@code null} if not present
     */
    public static final Object popValue(ArrayMap arrayMap) {
        // A single value is stored bare; two or more are stored as a ValueList.
        Object value = arrayMap.get(null);
        if (value == null) return null;
        else if (value instanceof ValueList values) {
            if (!values.isEmpty()) {
                // Values are popped from the end of the list, so the most recently stored value
                // comes out first.
                int last = values.size - 1;
                value = values.get(last);
                values.removeAt(last);
                if (values.isEmpty()) arrayMap.remove(null);
                // When only one value is left, it is unwrapped back to a bare value, restoring the
                // single-value form.
                if (values.size == 1) arrayMap.put(null, values.first());
                return value;
            }
            ThrowingStub.throwNoSuchElement("List is empty.");
            return null;
        }
        arrayMap.remove(null);
        return value;
    }

    /**
     * Lists all values bound to any key of the wrapped map.
     *
     * @return a list of all values bound in the map; potentially empty
     */
    public static final ValueList flattenValues(ArrayMap map) {
        if (map.isEmpty()) return EmptyList.EMPTY;
        ValueList list = new ValueList();
        Object[] values = map.values;
        long[] controls = map.controls;
        // The last control word is a sentinel, so it is not scanned.
        int lastIndex = controls.length - 2;
        long control;
        for (int i = 0; i <= lastIndex; i++) {
            control = controls[i];
            // Skip groups whose slots are all empty or deleted.
            if (((~control << 7) & control & 0x8080808080808080L) != 0x8080808080808080L) {
                // Each group normally holds 8 slots. Only the final group, at i == lastIndex, is
                // trimmed to 7 slots.
                int j = 8 - (~(i - lastIndex) >>> 31);
                for (int m = 0; m < j; m++) {
                    // A control byte below 128 marks a full slot; empty and deleted slots have the
                    // high bit set.
                    if ((control & 0xFF) < 128) {
                        // Slot index is group * 8 + m.
                        Object value = values[(i << 3) + m];
                        // Lists are expanded, so each stored value appears once in the result.
                        if (value instanceof ValueList vl) list.addAll(vl);
                        else list.add(value);
                    }
                    control >>= 8;
                }
                if (j != 8) break;
            }
        }
        return list;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MultiValueMap other && map.equals(other.map);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + map + ")";
    }
}
