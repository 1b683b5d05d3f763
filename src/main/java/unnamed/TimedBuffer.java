/*
 * A buffer of a given capacity that also carries a time in milliseconds.
 */
package unnamed;

public final class TimedBuffer extends BufferBase {
    public long timeMillis;

    public TimedBuffer(int capacity) {
        super(capacity);
    }
}
