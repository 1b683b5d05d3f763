/*
 * Snapshot-aware holder of a single float that can also be written to a Parcel. A read resolves
 * the record visible to the current snapshot through SnapshotOps.readable. A write returns early
 * if the value is unchanged. Otherwise it gets a writable record under SnapshotOps.lock, stores
 * the value, and reports the write after the lock is released. Records form a chain starting at
 * state, and the snapshot machinery replaces that head through setFirstStateRecord.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatState extends StateObjectBase implements Parcelable, SnapshotStateObject, ListState, WritableState {
    /**
     * FloatStateCreator built with mode 1 recreates instances from parcels. writeToParcel stores
     * only the float seen by the current snapshot.
     */
    public static final Parcelable.Creator<MutableFloatState> CREATOR = new FloatStateCreator(1);
    public FloatStateRecord state;

    @Override
    public final int describeContents() {
        return 0;
    }

    public MutableFloatState(float f) {
        final SnapshotContext snapshot = SnapshotOps.currentSnapshot();
        final FloatStateRecord floatStateRecord = new FloatStateRecord(f, snapshot.id());
        // Outside the root context, a second record with the same value and id 1 is chained behind
        // the record for the current snapshot's id.
        if (!(snapshot instanceof RootSnapshotContext)) {
            floatStateRecord.next = new FloatStateRecord(f, 1L);
        }
        this.state = floatStateRecord;
    }

    @Override
    public final SnapshotRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final SnapshotRecord merge(SnapshotRecord stateRecord, SnapshotRecord stateRecord2, SnapshotRecord stateRecord3) {
        // Two changes merge only when both ended with the same float, and then the second record
        // is the result. Any difference yields null.
        if (((FloatStateRecord) stateRecord2).value == ((FloatStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final EmptyMarkerPolicy getPolicy() {
        return EmptyMarker.NEVER_EQUAL;
    }

    @Override
    public final Object getValue() {
        return floatValue();
    }

    public final float floatValue() {
        return ((FloatStateRecord) SnapshotOps.readable(this.state, this)).value;
    }

    @Override
    public final void setFirstStateRecord(SnapshotRecord stateRecord) {
        stateRecord.getClass();
        // The cast means only FloatStateRecord heads are accepted, and the null check rejects a
        // missing record.
        this.state = (FloatStateRecord) stateRecord;
    }

    public final void setFloatValue(float f) {
        FloatStateRecord floatStateRecord = (FloatStateRecord) SnapshotOps.firstRecord(this.state);
        // Setting the value the first record already holds, for example 1.5f over 1.5f, returns
        // before the lock is taken and sends no write notification.
        if (floatStateRecord.value == f) {
            return;
        }
        final FloatStateRecord floatStateRecord2 = this.state;
        SnapshotContext currentSnapshot;
        synchronized (SnapshotOps.lock) {
            currentSnapshot = SnapshotOps.currentSnapshot();
            FloatStateRecord floatStateRecord3 = (FloatStateRecord) SnapshotOps.overwritable(floatStateRecord2, this, currentSnapshot, floatStateRecord);
            floatStateRecord3.value = f;
        }
        // notifyWrite runs after the lock is released, using the snapshot captured while the lock
        // was held.
        SnapshotOps.notifyWrite(currentSnapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatStateRecord) SnapshotOps.firstRecord(this.state)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(floatValue());
    }
}
