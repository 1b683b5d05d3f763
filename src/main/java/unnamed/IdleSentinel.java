/*
 * Single shared SyncOutcome instance carrying no state of its own.
 */
package unnamed;

public final class IdleSentinel extends SyncOutcome {
    public static final IdleSentinel INSTANCE = new IdleSentinel();
}
