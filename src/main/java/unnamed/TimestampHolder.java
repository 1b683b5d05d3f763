/*
 * Mutable box holding one long timestamp.
 */
package unnamed;

public final class TimestampHolder {
    public long timestamp;
}
