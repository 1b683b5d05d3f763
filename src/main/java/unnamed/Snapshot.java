package unnamed;

/**
 * A snapshot of the state objects, identified by its id and holding the set of snapshot ids that
 * are invalid for it.
 */
public abstract class Snapshot {
    // Whether the snapshot has been disposed
    public boolean disposed;

    // The ids of the snapshots that are invalid for this snapshot
    public SnapshotIdSet invalid;

    // The id of this snapshot
    public long id;

    // Handle of the pinned snapshot id, or -1 once released
    public int pinningTrackingHandle;

    /**
     * invalid is assigned before getInvalid is called below. getInvalid can be overridden, so a
     * subclass version runs during construction.
     */
    public Snapshot(long id, SnapshotIdSet invalid) {
        this.invalid = invalid;
        this.id = id;
        var ignored = SnapshotKt.a;
        int handle;
        // An id of 0 takes no pin and stores -1, which releasePinnedSnapshotLocked treats as
        // nothing to release.
        if (id != 0L) {
            // Pin the lowest invalid id, or this snapshot's id when none is invalid.
            SnapshotIdSet invalidSet = getInvalid();
            long lowerBound = invalidSet.k;
            long[] belowBound = invalidSet.l;
            if (belowBound != null) {
                id = belowBound[0];
            } else {
                long lowerSet = invalidSet.j;
                // Example: lowerBound 128 with bit 3 set in lowerSet gives 131. A hit only in
                // upperSet adds 64 first, so bit 3 there gives 195.
                if (lowerSet != 0L) {
                    id = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = invalidSet.i;
                    if (upperSet != 0L) {
                        lowerBound += 64L;
                        id = Long.numberOfTrailingZeros(upperSet) + lowerBound;
                    }
                }
            }
            // The pin is taken under SnapshotKt.c, the lock that dispose holds while releasing it.
            synchronized (SnapshotKt.c) {
                handle = SnapshotKt.f.a(id);
            }
        } else {
            handle = -1;
        }
        this.pinningTrackingHandle = handle;
    }

    public static void restoreCurrent(Snapshot snapshot) {

        SnapshotKt.b.H(snapshot);
    }

    public final void dispose() {
        // Closing and releasing both run under SnapshotKt.c, as closeLocked and the release
        // methods require.
        synchronized (SnapshotKt.c) {
            closeLocked();
            releasePinnedSnapshotsForCloseLocked();
        }
    }

    // Removes this snapshot from the open snapshots. This must be called from within the global lock.
    public void closeLocked() {
        SnapshotKt.d =
                SnapshotKt.d.d(getId());
    }

    public SnapshotIdSet getInvalid() {
        return invalid;
    }

    public long getId() {
        return id;
    }

    // The count of the modification in this snapshot. This is always 0 here.
    public int getWriteCount() {
        return 0;
    }

    // Makes this snapshot the current one of the thread and returns the previous one.
    public final Snapshot makeCurrent() {
        // The previous snapshot is returned so the caller can hand it back to restoreCurrent.
        Snapshot current = (Snapshot) SnapshotKt.b.u();
        SnapshotKt.b.H(this);
        return (current);
    }

    public final void releasePinnedSnapshotLocked() {
        int handle = this.pinningTrackingHandle;
        // A negative handle means no pin is held. Resetting the handle to -1 makes a second
        // release do nothing.
        if (handle >= 0) {

            SnapshotKt.u(handle);
            this.pinningTrackingHandle = -1;
        }
    }

    public void releasePinnedSnapshotsForCloseLocked() {
        releasePinnedSnapshotLocked();
    }

    // Set the invalid field for this snapshot. This must be called from within the global lock.
    public void setInvalid(SnapshotIdSet value) {
        invalid = value;
    }

    public void setId(long value) {
        id = value;
    }

    // Set the write count
    public void setWriteCount(int count) {
        // Always throws, even for a count of 0.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public abstract void c();

    public abstract UnitCallback e();

    public abstract boolean f();

    public abstract UnitCallback i();

    public abstract void k();

    public abstract void l();

    public abstract void m();

    public abstract void n(mz7 value);

    public abstract Snapshot takeNestedSnapshot(UnitCallback readObserver);
}
