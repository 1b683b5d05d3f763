/*
 * Continuation frame for IconStorage.loadSecondary: on resume it keeps the value, sets the top bit
 * of flags and calls loadSecondary again with this frame.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
   public Object result;
   public int flags;
   public final IconStorage storage;

   public ResultContinuation2(IconStorage storage, ContinuationBase completion) {
      super(completion);
      this.storage = storage;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // mark the call as resumed
      this.flags |= -2147483648;
      value = this.storage.loadSecondary(null, null, null, this);
      // The suspension marker passes through unchanged, and any other result is wrapped in a
      // ResultWrapper.
      return value == ob1.COROUTINE_SUSPENDED ? value : new ResultWrapper(value);
   }
}
