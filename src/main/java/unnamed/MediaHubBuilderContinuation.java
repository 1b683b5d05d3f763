/*
 * Continuation that stores a key, a function, the incoming result and a state label, and re-enters
 * CoroutineHelper.runSuspend with itself when resumed.
 */
package unnamed;

public final class MediaHubBuilderContinuation extends ContinuationBase {
   public String key;
   public UnaryFunction function;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label before re-entry. A COROUTINE_SUSPENDED outcome is returned as
      // is, and any other outcome is wrapped in ResultWrapper.
      this.label |= Integer.MIN_VALUE;
      Object outcome = CoroutineHelper.runSuspend(null, null, null, this);
      if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return new ResultWrapper(outcome);
   }

   public MediaHubBuilderContinuation(CoroutineContinuation $completion) {
      super($completion);
   }
}
