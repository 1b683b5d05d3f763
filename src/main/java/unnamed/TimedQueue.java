/*
 * A time-indexed value source offering a snapshot, a buffer or value at a nanosecond time, the
 * latest value, an active flag and a timestamp.
 */
package unnamed;

public interface TimedQueue {
    public Timeline2 getSnapshot();

    public FloatBuffer getAt(long timeNs);

    public Object getLatest();

    public Object getValueAt(long timeNs);

    /**
     * Inclusive: the result is true from getTimestamp onward.
     */
    public default boolean isDueAt(long timeNs) {
        return timeNs >= getTimestamp();
    }

    boolean isActive();

    public long getTimestamp();

}
