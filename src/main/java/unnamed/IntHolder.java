/*
 * Mutable, Serializable box for one int, zero by default, whose toString is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    public IntHolder() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
