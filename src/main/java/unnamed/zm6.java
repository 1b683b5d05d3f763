/*
 * Serializable mutable long holder whose text form is the bare number.
 */
package unnamed;

import java.io.Serializable;

public final class zm6 implements Serializable {
    public long i;

    public zm6() {}

    public final
    String toString() {
        return String.valueOf(this.i);
    }

    /**
     * The argument is ignored, so i starts at 0.
     */
    public zm6(int i) {}
}
