/*
 * A snapshot record holding one int. copyWithId clones the value under a new id, and assign copies
 * the value from another entry, which must be an IntSnapshotEntry or the cast fails.
 */
package unnamed;

public final class IntSnapshotEntry extends SnapshotEntry {
    public int value;

    public IntSnapshotEntry(long j, int i) {
        super(j);
        this.value = i;
    }

    @Override // unnamed.SnapshotEntry
    public final void assign(SnapshotEntry snapshotEntry) {
        this.value = ((IntSnapshotEntry) snapshotEntry).value;
    }

    @Override // unnamed.SnapshotEntry
    public final SnapshotEntry copyWithId(long j) {
        return new IntSnapshotEntry(j, this.value);
    }
}
