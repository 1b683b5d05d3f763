/*
 * Extends Continuation with paired try and complete methods, one pair for resuming with a value
 * and one for cancelling.
 */
package unnamed;

public interface CancellableContinuation extends Continuation {
   ResultChannel tryResumeWith(Object value, ComposableFunction3 onCancellation);

   void completeResume(Object value, ComposableFunction3 onCancellation);

   boolean cancelWith(Throwable cause);

   void completeCancel(Object token);
}
