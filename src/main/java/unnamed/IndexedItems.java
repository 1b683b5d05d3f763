/*
 * Pairs an integer kind with a list of values. The no-argument constructor gives kind 1 with a
 * one-element list holding null, and the ArrayList constructor gives kind 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexedItems {
    public final int kind;
    public final List values;

    public IndexedItems() {
        this.kind = 1;
        this.values = Collections.singletonList(null);
    }

    public IndexedItems(int kind, List values) {
        this.kind = kind;
        this.values = values;
    }

    public IndexedItems(ArrayList values) {
        this.kind = 0;
        this.values = values;
    }
}
