/*
 * Continuation for ThemeRepository.query. On resume it stores the result, sets the top bit of
 * label, and calls query again with null arguments and itself.
 */
package unnamed;

public final class SuspendingContinuation5 extends ContinuationBase {
   public final ThemeRepository owner;
   public Object result;
   public int label;

   public SuspendingContinuation5(ThemeRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.query(null, null, null, this);
      // A suspension marker is passed through as is, and any other outcome is wrapped in a
      // ResultWrapper.
      if (outcome == ob1.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         ResultWrapper wrapped = new ResultWrapper(outcome);
         return wrapped;
      }
   }
}
