/*
 * Connects a SavedStateRegistry to its owner's lifecycle exactly once. attach must run while the
 * owner's lifecycle is still INITIALIZED and only a single time; otherwise it raises an
 * illegal-state error with a message. The restore flag starts as true.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRegistryController {
   public boolean attached;
   public boolean canRestore;
   public final SavedStateOwner owner;
   public Bundle restoredState;
   public boolean restored;
   public final SavedStateRegistry registry;
   /**
    * 14 is passed to ObserverList unexplained here; keep it as is.
    */
   public final ObserverList listeners = new ObserverList(14);
   public final LinkedHashMap restoredProviders = new LinkedHashMap<>();

   public SavedStateRegistryController(SavedStateOwner owner, SavedStateRegistry registry) {
      this.owner = owner;
      this.registry = registry;
      this.canRestore = true;
   }

   public final void attach() {
      LifecycleHost host = this.owner;
      if (host.getLifecycle().state == LifecycleState.INITIALIZED) {
         if (!this.attached) {
            // The order matters: the registry is notified, then a StateObserver is registered on
            // the lifecycle, and only then is attached set. Setting attached last makes a second
            // call take the "already attached" path.
            this.registry.onAttach();
            host.getLifecycle().addObserver(new StateObserver(8, this));
            this.attached = true;
            return;
         }
         CoroutineErrors.illegalState("SavedStateRegistry was already attached.");
         return;
      }
      // Reached for any lifecycle state other than INITIALIZED, whether or not the registry was
      // attached before.
      CoroutineErrors.illegalState("Restarter must be created only during owner's initialization stage");
   }
}
