/*
 * Orders objects in the opposite direction to a wrapped ObjectOrdering. equals and hashCode are
 * based on the wrapped ordering, and reverse2 hands the wrapped one back, so reversing twice
 * returns the original instance.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends ObjectOrdering implements Serializable {
    public final ObjectOrdering comparator;

    public ReverseComparator(ObjectOrdering comparator) {
        super(0);
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Swapping the arguments, rather than negating the result, avoids the overflow where
        // negating Integer.MIN_VALUE stays negative.
        return this.comparator.compare(second, first);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ReverseComparator) {
            return this.comparator.equals(((ReverseComparator) other).comparator);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Negating the wrapped hash usually keeps a reversed ordering's hash apart from the
        // original's; a hash of 0 stays 0.
        return -this.comparator.hashCode();
    }

    @Override
    public final ObjectOrdering reverse2() {
        return this.comparator;
    }

    @Override
    public final String toString() {
        return this.comparator + ".reverse()";
    }
}
