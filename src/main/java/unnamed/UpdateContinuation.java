/*
 * Resumes IconStorage.update. invokeSuspend saves the value, sets label's high bit, and calls
 * update with null arguments and itself. A COROUTINE_SUSPENDED outcome is returned as is; any
 * other outcome is wrapped in a ResultWrapper.
 */
package unnamed;

public final class UpdateContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final IconStorage owner;

   public UpdateContinuation(final IconStorage owner, final ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      Object outcome = owner.update(null, null, null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return new ResultWrapper(outcome);
      }
   }
}
