/*
 * Immutable serializable pair of two nullable values, with value equality, a hash combining both,
 * and a "(first, second)" string form.
 */
package unnamed;

import java.io.Serializable;

public final class CopyResult implements Serializable {
    public final Object first;
    public final Object second;

    public CopyResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object component1() {
        return this.first;
    }

    public final Object component2() {
        return this.second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyResult)) {
            return false;
        }
        CopyResult copyResult = (CopyResult) obj;
        return EqualityUtils.areEqual(this.first, copyResult.first) && EqualityUtils.areEqual(this.second, copyResult.second);
    }

    public final int hashCode() {
        Object obj = this.first;
        // Null components hash as 0. The first value is weighted by 31, so swapping the values
        // usually changes the hash.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return iHashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        // String concatenation prints a null component as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
