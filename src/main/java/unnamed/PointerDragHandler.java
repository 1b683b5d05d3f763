/*
 * Implements three pointer-input handlers in one class, with which choosing the handler and first
 * and second being cast to the types that handler expects. Each case starts a suspending gesture
 * detector, or a coroutine scope, on the given scope. The result is passed back as
 * COROUTINE_SUSPENDED when the call suspended and as Unit otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
   public final int which;
   public final Object first;
   public final Object second;

   public PointerDragHandler(int which, Object first, Object second) {
      this.which = which;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(ReadinessTracker scope, Continuation continuation) {
      int which = this.which;
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object second = this.second;
      Object first = this.first;
      // Case 0 detects taps with an Action and a Function1. Case 1 detects drags, wrapping the
      // Action first. Any other value treats first as a GestureHandler and second as a
      // TextFieldState. Passing objects of the wrong type fails with ClassCastException.
      switch (which) {
         case 0: {
            Action action = (Action)first;
            Function1 callback = (Function1)second;
            Object result = TapGestureDetection.detectTapGestures(scope, null, new ActionRunner(action, callback, scope, 9), continuation, 7);
            // Passing the suspended marker back lets the caller resume later; any finished result
            // is replaced by Unit.
            return result == suspended ? result : unit;
         }
         case 1: {
            Action action = (Action)first;
            IndexedActionCallback wrapped = new IndexedActionCallback(action, 5);
            Function1 callback = (Function1)second;
            Object result = DragGestureDetection.detectDragGestures(scope, wrapped, null, new ActionLambda2(14, callback, scope), continuation, 6);
            return result == suspended ? result : unit;
         }
         default: {
            Object result = Intrinsics.coroutineScope(new FetchRequest(scope, (GestureHandler)first, (TextFieldState)second, null, 4), continuation);
            return result == suspended ? result : unit;
         }
      }
   }
}
