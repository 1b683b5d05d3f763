/*
 * Resumes a suspended execute call on host: invokeSuspend stores the result, sets the top bit of
 * label, and calls execute again with this frame.
 */
package unnamed;

public final class ResumableFrame extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendDispatcher host;

   public ResumableFrame(SuspendDispatcher host, Continuation2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.execute(null, this);
   }
}
