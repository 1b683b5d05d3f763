/*
 * Singleton whose class initialization registers indices 0, 1 and 2 with IndexedValues. Any two
 * DefaultHolder instances compare equal and hash to 0, so all instances act as one value.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    static {
        IndexedValues.register(0);
        IndexedValues.register(1);
        IndexedValues.register(2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultHolder)) {
            return false;
        }
        int i = IndexedValues.count;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
