/*
 * Continuation frame for a CoroutineOwner call: on resume it keeps the value, sets the top bit of
 * flags and re-enters suspendUntil with a zero delay and this frame.
 */
package unnamed;

public final class DelayedZeroContinuation extends ContinuationBase {
   public long label;
   public Object result;
   public int flags;
   public final CoroutineOwner owner;

   public DelayedZeroContinuation(CoroutineOwner owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // mark the call as resumed
      this.flags |= -2147483648;
      return this.owner.suspendUntil(0L, this);
   }
}
