/*
 * Runs a deferred completion for a PendingOwner only while the owner still holds the same pending
 * id and value and has not been cancelled, then resets the owner and passes the id to the owner's
 * handler.
 */
package unnamed;

public final class ClearPendingRunnable implements Runnable {
    public final PendingOwner owner;
    public final int expectedId;
    public final boolean expectedValue;

    public ClearPendingRunnable(PendingOwner owner, int expectedId, boolean expectedValue) {
        this.owner = owner;
        this.expectedId = expectedId;
        this.expectedValue = expectedValue;
    }

    @Override
    public final void run() {
        PendingOwner owner = this.owner;
        Integer num = owner.pendingId;
        if (num != null && num == expectedId && ObjectEquality.areEqual(owner.pendingValue, Boolean.valueOf(expectedValue)) && !owner.cancelled) {
            // The id is read into a local before reset(), so the handler receives the value seen
            // before the reset.
            Integer id = owner.pendingId;
            if (id != null) {
                owner.reset();
                owner.handler.invoke(id);
            }
        }
    }
}
