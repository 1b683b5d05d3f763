/*
 * A future that is completed from outside, either directly with a value or a failure, or by
 * following another ListenableFuture. Each path succeeds only if it is the first to move the
 * stored value away from null, and that success is what releases the waiters.
 */
package unnamed;

public final class DeferredValue extends FutureBase {
   public final boolean completeWithValue(Object value) {
      // A null result is stored as FutureBase.NULL, since a null stored value means still pending.
      // A second completion fails the compare-and-set and returns false.
      Object realValue = value == null ? FutureBase.NULL : value;
      if (FutureBase.valueUpdater.compareAndSetValue(this, null, realValue)) {
         FutureBase.releaseWaiters(this);
         return true;
      } else {
         return false;
      }
   }

   public final boolean completeWithException(Throwable throwable) {
      FailureValue failure = new FailureValue(throwable);
      if (FutureBase.valueUpdater.compareAndSetValue(this, null, failure)) {
         FutureBase.releaseWaiters(this);
         return true;
      } else {
         return false;
      }
   }

   /**
    * If the source is already done, its result is copied at once. Otherwise a Listener is stored
    * first, so any direct completion attempted in the meantime fails, and the listener is then
    * registered on the source with DirectExecutor.INSTANCE.
    */
   public final boolean setFutureSource(ListenableFuture future) {
      Object localValue = this.value;
      if (localValue == null) {
         if (future.isDone()) {
            Object doneValue = FutureBase.getDoneValue(future);
            if (FutureBase.valueUpdater.compareAndSetValue(this, null, doneValue)) {
               FutureBase.releaseWaiters(this);
               return true;
            }
            return false;
         }
         Listener listener = new Listener(this, future);
         if (FutureBase.valueUpdater.compareAndSetValue(this, null, listener)) {
            try {
               future.addListener(listener, DirectExecutor.INSTANCE);
               return true;
            } catch (Throwable throwable) {
               FailureValue failure;
               try {
                  failure = new FailureValue(throwable);
               } catch (Throwable creationError) {
                  failure = FailureValue.FALLBACK;
               }
               // If registration throws, the failure replaces the listener only while the listener
               // is still stored, and the call still reports true.
               FutureBase.valueUpdater.compareAndSetValue(this, listener, failure);
               return true;
            }
         }
         localValue = this.value;
      }

      // A cancelled value is forwarded to the source future.
      if (localValue instanceof Cancellation) {
         future.cancel(((Cancellation) localValue).mayInterrupt);
      }

      return false;
   }
}
