/*
 * Forwards key events to a registered activity held through a weak reference, so the forwarder
 * does not keep the activity alive. lock guards activityRef. setActivity replaces it, and
 * clearActivity drops it only for the same activity. forwardKeyEvent reads it under the lock but
 * dispatches outside the lock, while raising a per-thread nesting depth.
 */
package unnamed;

import android.view.KeyEvent;

import com.calnovik.launcher.MainActivity;

import java.lang.ref.WeakReference;

public final class KeyEventForwarder {
   public final Object lock = new Object();
   public WeakReference activityRef;

   public final boolean forwardKeyEvent(KeyEvent event) {
      Object monitor = this.lock;
      BaseActivity activity;
      synchronized (monitor) {
         WeakReference ref = this.activityRef;
         if (ref != null) {
            activity = (BaseActivity)ref.get();
         } else {
            activity = null;
         }
      }

      // If no activity is registered, or the registered one has already been collected, the event
      // is reported as not handled.
      if (activity == null) {
         return false;
      } else {
         try {
            ThreadLocal depth = DispatchNesting.depth;
            Integer current = (Integer)depth.get();
            int level;
            if (current != null) {
               level = current;
            } else {
               level = 0;
            }

            // Example: with no value set yet, the depth goes from 0 to 1 for the dispatch. The
            // finally block puts back the saved 0 even if the dispatch throws.
            depth.set(level + 1);

            boolean handled;
            try {
               handled = activity.dispatchKeyEvent(event);
            } finally {
               DispatchNesting.depth.set(level);
            }

            return handled;
         } catch (IllegalStateException exception) {
            // A lost focus target is recorded and the event counts as handled.
            String message = exception.getMessage();
            // Any other IllegalStateException, or one without a message, is rethrown unchanged.
            if (message != null && TextMatch.contains(message, "active focus target", true)) {
               hz7 stateFlow = SwapController.state;
               SwapController.setFlag("primary_forward_focus_exception", true);
               return true;
            }
            throw exception;
         }
      }
   }

   public final void setActivity(MainActivity activity) {
      Object monitor = this.lock;
      synchronized (monitor) {
         this.activityRef = new WeakReference(activity);
      }
   }

   public final void clearActivity(MainActivity activity) {
      Object monitor = this.lock;
      synchronized (monitor) {
         WeakReference ref = this.activityRef;
         BaseActivity current;
         if (ref != null) {
            current = (BaseActivity)ref.get();
         } else {
            current = null;
         }

         // This identity check keeps a clear from an older activity from removing a newer
         // registration.
         if (current == activity) {
            this.activityRef = null;
         }
      }
   }
}
