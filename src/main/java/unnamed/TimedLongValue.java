/*
 * Snapshot record holding one long: create copies the value into a new record for a given time,
 * and assign copies it in from another record.
 */
package unnamed;

public final class TimedLongValue extends SnapshotRecord {

    public long value;

    public TimedLongValue(long timeUs, long value) {
        super(timeUs);
        this.value = value;
    }

    @Override
    public final void assign(SnapshotRecord body) {
        // Throws NullPointerException for a null body before the cast, which then requires a
        // TimedLongValue.
        body.getClass();
        TimedLongValue longValue = (TimedLongValue) body;
        this.value = longValue.value;
    }

    @Override
    public final SnapshotRecord create(long timeUs) {
        return new TimedLongValue(timeUs, this.value);
    }
}
