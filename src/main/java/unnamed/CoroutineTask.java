/*
 * Runs the resumption of a dispatched continuation as a runnable task. run() enters the
 * continuation's context and takes the pending state from the subclass. It then resumes the
 * continuation with one of three results: a success value, a failure, or a cancellation failure
 * when the resume mode asks for a job check and that job is inactive. Subclasses supply the
 * delegate and the state, and may override how a state splits into an exception or a value.
 * Anything thrown during the resume is passed to CoroutineLauncher.handleException instead of
 * propagating out of run.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineTask extends TimedRunnable {
   /**
    * In run(), values 1 and 2 make a successful resume first check the context's job; a cancelled
    * job then wins over the pending value.
    */
   public int resumeMode;

   public CoroutineTask(int resumeMode) {
      super(0L, false);
      this.resumeMode = resumeMode;
   }

   /**
    * Called from run() with the job's cancellation cause just before the continuation is resumed
    * with that cause as a failure; does nothing by default.
    */
   public void onCancellation(CancellationException cause) {
   }

   /**
    * Returns the cause for a HandledCause state and null for any other state, including null;
    * run() treats a non-null result as exceptional completion.
    */
   public Throwable getExceptionalResult(Object state) {
      HandledCause handled;
      if (state instanceof HandledCause) {
         handled = (HandledCause)state;
      } else {
         handled = null;
      }

      if (handled != null) {
         return handled.cause;
      }

      return null;
   }

   /**
    * Used by run() only when getExceptionalResult returned null.
    */
   public Object getSuccessfulResult(Object state) {
      return state;
   }

   /**
    * run() calls this for anything thrown other than SuspendFailure; the throwable is wrapped with
    * a message naming this task and handed to the delegate context's handler.
    */
   public final void handleFatalException(Throwable exception) {
      MeasurementError error = new MeasurementError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
      CoroutineLauncher.handleException(this.getDelegate().getContext(), error);
   }

   @Override
   public final void run() {
      try {
         if (false) {
            throw (SuspendFailure)null;
         }

         Continuation2 delegate = this.getDelegate();
         // Throws NullPointerException when no delegate is returned; the cast below needs a
         // ReusableDispatchedContinuation.
         delegate.getClass();
         ReusableDispatchedContinuation dispatched = (ReusableDispatchedContinuation)delegate;
         ContinuationBase continuation = dispatched.continuation;
         Object countOrElement = dispatched.countOrElement;
         Options context = continuation.getContext();
         // Installs countOrElement into the context and keeps the prior value so leaveContext can
         // restore it afterwards.
         Object previousState = ColorUtils2.enterContext(context, countOrElement);
         ResultChannel noState = ColorUtils2.noState;
         ScraperMenu job = null;
         ContextState undispatched;
         // Undispatched tracking exists only when enterContext returned a real previous state; its
         // clearContext result then decides whether this task restores the context.
         if (previousState != noState) {
            undispatched = GridMath.trackUndispatched(continuation, context, previousState);
         } else {
            undispatched = null;
         }

         try {
            Options jobContext = continuation.getContext();
            Object state = this.takeState();
            Throwable exception = this.getExceptionalResult(state);
            if (exception == null) {
               int mode = this.resumeMode;
               // Example: mode 1, a plain state and an inactive job resume the continuation with
               // the job's cancellation exception, not with the state.
               if ((mode != 1 && mode != 2 ? 0 : 1) != 0) {
                  job = (ScraperMenu)jobContext.get(WidgetHostHolder.jobKey);
               }
            }

            if (job != null && !job.isActive()) {
               CancellationException cause = job.getCancellationException();
               this.onCancellation(cause);
               continuation.resume(Failures.toFailure(cause));
            } else if (exception != null) {
               continuation.resume(new ResultFailure(exception));
            } else {
               continuation.resume(this.getSuccessfulResult(state));
            }
         } catch (Throwable e) {
            // Restores the context before rethrowing, so a failing resume does not leave
            // countOrElement installed; the outer catch blocks then report the error.
            if (undispatched == null || undispatched.clearContext()) {
               ColorUtils2.leaveContext(context, previousState);
            }

            throw e;
         }

         if (undispatched == null || undispatched.clearContext()) {
            ColorUtils2.leaveContext(context, previousState);
            return;
         }
      } catch (SuspendFailure failure) {
         // A SuspendFailure carries its own cause, which is reported as is instead of being
         // wrapped as fatal.
         CoroutineLauncher.handleException(this.getDelegate().getContext(), failure.cause);
      } catch (Throwable e) {
         this.handleFatalException(e);
      }
   }

   /**
    * Must return a ReusableDispatchedContinuation, because run() casts it.
    */
   public abstract Continuation2 getDelegate();

   public abstract Object takeState();
}
