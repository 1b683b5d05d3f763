/*
 * Wraps a Set as a SetSource, keeping the very reference passed in.
 */
package unnamed;

import java.util.Set;

public final class CapturedSet implements SetSource {
    public final Set values;

    public CapturedSet(Set set) {
        this.values = set;
    }
}
