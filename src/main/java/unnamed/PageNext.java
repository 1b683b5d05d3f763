/*
 * PageNext is a shared marker value: equals accepts any PageNext, and hashCode and toString return
 * constants, so every instance behaves as the same value.
 */
package unnamed;

public final class PageNext extends ListUtils {

    public static final PageNext instance = new PageNext();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A second instance made through the default constructor still compares equal to instance.
        if (!(other instanceof PageNext)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1349738620;
    }

    @Override
    public final String toString() {
        return "PageNext";
    }
}
