/*
 * Continuation for SuspendDispatcher. On resume it stores the result, sets the top bit of label,
 * and passes itself back to owner.invokeSuspend with a null first argument.
 */
package unnamed;

public final class SuspendableCallContinuation extends ContinuationBase {
   public final SuspendDispatcher owner;
   public Object result;
   public int label;

   public SuspendableCallContinuation(SuspendDispatcher owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invokeSuspend(null, this);
   }
}
