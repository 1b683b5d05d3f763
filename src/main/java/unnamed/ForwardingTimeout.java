/*
 * Timeout that forwards every call to a wrapped delegate; the constructor rejects a null delegate
 * with NullPointerException.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
   /**
    * Public and not final, so it can be replaced, and later calls then reach the new delegate.
    */
   public Timeout delegate;

   public ForwardingTimeout(Timeout delegate) {
      super();
      if (delegate != null) {
         this.delegate = delegate;
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   public final Timeout clearDeadline() {
      // Returns whatever the delegate returns rather than this wrapper, so chained calls continue
      // on the delegate.
      return this.delegate.clearDeadline();
   }

   @Override
   public final Timeout clearTimeout() {
      return this.delegate.clearTimeout();
   }

   @Override
   public final long deadlineNanos() {
      return this.delegate.deadlineNanos();
   }

   @Override
   public final Timeout deadline(long deadlineNanos) {
      return this.delegate.deadline(deadlineNanos);
   }

   @Override
   public final boolean hasDeadline() {
      return this.delegate.hasDeadline();
   }

   @Override
   public final void throwIfReached() throws InterruptedIOException {
      this.delegate.throwIfReached();
   }

   @Override
   public final Timeout timeout(long timeoutMillis) {
      TimeUnit.MILLISECONDS.getClass();
      // The value is passed to the delegate unchanged.
      return this.delegate.timeout(timeoutMillis);
   }
}
