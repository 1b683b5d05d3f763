/*
 * Value pairing a non-null request key with an sd4 range. Equality and hashCode are both built
 * from those two fields.
 */
package unnamed;

public final class ContextMenuFocusBounds {
    public final String requestKey;
    public final sd4 range;

    public ContextMenuFocusBounds(String requestKey, sd4 range) {
        // Rejects a null key up front with NullPointerException.
        requestKey.getClass();
        this.requestKey = requestKey;
        this.range = range;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuFocusBounds)) {
            return false;
        }
        ContextMenuFocusBounds other = (ContextMenuFocusBounds) obj;
        return ye4.p(this.requestKey, other.requestKey) && this.range.equals(other.range);
    }

    public final int hashCode() {
        // Combines the fields as range hash plus 31 times key hash. For example, key hash 2 and
        // range hash 5 give 67.
        return this.range.hashCode() + (this.requestKey.hashCode() * 31);
    }

    public final String toString() {
        return "ContextMenuFocusBounds(requestKey=" + this.requestKey + ", range=" + this.range + ")";
    }
}
