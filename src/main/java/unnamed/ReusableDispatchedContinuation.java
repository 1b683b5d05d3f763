/*
 * Wraps a continuation so that resuming it goes through a dispatcher. When needsDispatch says so,
 * resumeWith stores the outcome in state, for takeState to read, and dispatches this task.
 * Otherwise it runs the continuation on the current thread's event loop with the continuation's
 * thread context installed, then drains any queued unconfined events.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReusableDispatchedContinuation extends DispatchedTaskBase implements StackFrame, Continuation {
   /**
    * Gives atomic access to the volatile field by name, so the string must match that field's name
    * exactly.
    */
   public static final AtomicReferenceFieldUpdater reusableUpdater = AtomicReferenceFieldUpdater.newUpdater(ReusableDispatchedContinuation.class, Object.class, "_reusableCancellableContinuation$volatile");
   public final Continuation2 continuation;
   public final CoroutineContextHolder dispatcher;
   public Object state;
   /**
    * Computed once from the wrapped continuation's context and reused on every resume to install
    * its thread context.
    */
   public final Object countOrElement;
   private volatile Object _reusableCancellableContinuation$volatile;

   public ReusableDispatchedContinuation(CoroutineContextHolder dispatcher, Continuation2 continuation) {
      super(-1);
      this.dispatcher = dispatcher;
      this.continuation = continuation;
      this.state = FeatherIcons.UNDEFINED;
      this.countOrElement = ColorUtils.threadContextElements(continuation.getContext());
   }

   public final Continuation asContinuation() {
      return this;
   }

   public final StackFrame getCallerFrame() {
      return this.continuation;
   }

   public final void resumeWith(Object result) {
      Throwable exception = Result.exceptionOrNull(result);
      Object newState;
      if (exception == null) {
         newState = result;
      } else {
         // A failed result is stored as a HandledCause holding the exception, so a dispatched run
         // that reads the state carries the failure.
         newState = new HandledCause(exception, false);
      }

      Continuation2 continuation = this.continuation;
      Options context = continuation.getContext();
      CoroutineContextHolder dispatcher = this.dispatcher;
      if (FeatherIcons.needsDispatch(dispatcher, context)) {
         this.state = newState;
         this.resumeMode = 0;
         FeatherIcons.dispatch(dispatcher, continuation.getContext(), this);
         return;
      }

      EventLoop eventLoop = EventLoopHolder.current();
      // the event loop is already running unconfined work, so queue instead of nesting
      if (eventLoop.useCount >= 4294967296L) {
         this.state = newState;
         this.resumeMode = 0;
         eventLoop.enqueueTask(this);
         return;
      }

      // Each increment is matched by one decrement: either in the rethrow path of the handler, or
      // after the try block.
      eventLoop.incrementUseCount(true);
      try {
         Options currentContext = continuation.getContext();
         Object oldValue = ColorUtils.updateThreadContext(currentContext, this.countOrElement);
         try {
            continuation.resumeWith(result);
         } finally {
            // Restored in finally so the thread context is put back even when the continuation
            // throws.
            ColorUtils.restoreThreadContext(currentContext, oldValue);
         }

         while (eventLoop.processUnconfinedEvent()) {
         }
      } catch (Throwable e) {
         try {
            // Exceptions from the continuation or from the drained events go to handleException
            // instead of propagating.
            this.handleException(e);
         } catch (Throwable fatal) {
            eventLoop.decrementUseCount(true);
            throw fatal;
         }
      }

      eventLoop.decrementUseCount(true);
   }

   public final Options getContext() {
      return this.continuation.getContext();
   }

   public final Object takeState() {
      Object current = this.state;
      // Resetting to UNDEFINED hands each stored state out once; a second call returns UNDEFINED.
      this.state = FeatherIcons.UNDEFINED;
      return current;
   }

   public final String toString() {
      String description = FocusRingIcons.toDebugString(this.continuation);
      StringBuilder builder = new StringBuilder();
      builder.append("DispatchedContinuation[");
      builder.append(this.dispatcher);
      builder.append(", ");
      builder.append(description);
      builder.append("]");
      return builder.toString();
   }
}
