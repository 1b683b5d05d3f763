/*
 * Slot that at most one holder can own at a time. tryAcquire swaps null for a marker in one atomic
 * step and fails if the slot is already taken. release clears the slot and returns an empty
 * continuation array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseGuard extends SlotBase
{

    public final AtomicReference holder = new AtomicReference(null);

    public SingleUseGuard()
    {
    }

    @Override
    public final boolean tryAcquire(SlotOwner owner)
    {
        // The check and the set are one atomic step on the reference.
        AtomicReference reference = holder;
        // The owner argument is not recorded; only the marker fills the slot.
        if (!reference.compareAndSet(null, ObjectSupport.NONE))
        {
            return false;
        }
        return true;
    }

    @Override
    public final Continuation2[] release(SlotOwner owner)
    {
        // Clearing lets the next tryAcquire succeed. release ignores the owner, and a second
        // release has no further effect.
        holder.set(null);
        return SpringMath.EMPTY_CONTINUATIONS;
    }
}
