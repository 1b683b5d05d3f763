/*
 * An immutable pairing of a Callback with a long timestamp; nothing here reads or interprets the
 * timestamp.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final Callback source;

    public TimedValue(Callback source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}
