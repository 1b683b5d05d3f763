/*
 * Holds one mutable raw HashMap, created empty and exposed as a public final field.
 */
package unnamed;

import java.util.HashMap;

public final class EntryMapHolder {

    public final HashMap entries;

    public EntryMapHolder() {
        this.entries = new HashMap<>();
    }
}
