/*
 * Continuation that records the resumed result, marks its state and re-enters the owner's
 * wrapResponse, passing itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase {
   public Object lastResult;
   public ResponseHolder delegate;
   public int resultState;
   public final ResultMapper owner;

   public SuspendingContinuation3(ResultMapper owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      // Sets only the sign bit of resultState and leaves the lower bits as they were.
      this.resultState |= Integer.MIN_VALUE;
      return this.owner.wrapResponse(null, null, this);
   }
}
