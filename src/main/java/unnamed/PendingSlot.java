/*
 * Mutable holder of a kind code, a timestamp and an untyped payload, with no behaviour of its own.
 */
package unnamed;

public final class PendingSlot {
    public int kind;
    public long timestamp;
    public Object payload;
}
