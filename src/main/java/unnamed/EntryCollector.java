/*
 * Collects Entry objects, one for each index passed to add, each built from the owner's current
 * host and config.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryCollector {
    public final EntryOwner owner;
    public final int count;
    public final ArrayList entries;

    public EntryCollector(EntryOwner owner, int count) {
        this.owner = owner;
        this.count = count;
        this.entries = new ArrayList<>();
    }

    /**
     * Does nothing when the owner has no host, so entries can end up shorter than the number of
     * add calls. Host and config are read fresh on every call.
     */
    public final void add(int index) {
        EntryOwner owner = this.owner;
        EntryHost host = owner.host;
        if (host == null) {
            return;
        }
        EntryConfig config = owner.config;
        Entry entry = new Entry(host, index, config, null);
        this.entries.add(entry);
    }
}
