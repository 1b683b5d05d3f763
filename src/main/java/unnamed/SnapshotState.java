/*
 * A versioned record holding snapshot data and a version number. create makes a record for another
 * snapshot id that shares the same data reference. assign copies both data and version from
 * another record of this type.
 */
package unnamed;

public final class SnapshotState extends VersionedRecord {
    public int version;
    public SnapshotData data;

    public SnapshotState(long snapshotId, SnapshotData data) {
        super(snapshotId);
        this.data = data;
    }

    @Override
    public final void assign(VersionedRecord record) {
        SnapshotState other = (SnapshotState) record;
        // Both fields are copied while holding HashFileReader.lock, so code that takes the same
        // lock never sees data from one record paired with the version from another.
        synchronized (HashFileReader.lock) {
            this.data = other.data;
            this.version = other.version;
        }
    }

    @Override
    public final VersionedRecord create(long snapshotId) {
        return new SnapshotState(snapshotId, this.data);
    }
}
