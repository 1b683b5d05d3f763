/*
 * Wraps a long unit code and prints it by name. unitName maps 0, 4294967296 and 8589934592 to
 * "Unspecified", "Sp" and "Em", and any other value to "Invalid".
 */
package unnamed;

public final class TextUnit {
    public final long value;

    public TextUnit(long value) {
        this.value = value;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String unitName(long value) {
        return areEqual(value, 0) ? "Unspecified" : areEqual(value, 4294967296L) ? "Sp" : areEqual(value, 8589934592L) ? "Em" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares only the raw code, so values 1 and 2 both print "Invalid" yet are unequal.
        return (obj instanceof TextUnit) && this.value == ((TextUnit) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return unitName(this.value);
    }
}
