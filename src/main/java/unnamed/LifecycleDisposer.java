/*
 * Ties a coroutine context to a lifecycle. The context is cancelled at construction if the
 * lifecycle is already DESTROYED. Otherwise it is cancelled on the first dispatched event that
 * finds the state at or before DESTROYED, and the observer then removes itself from the registry.
 */
package unnamed;

public final class LifecycleDisposer implements EventDispatcher, CoroutineScope2 {
   public final LifecycleTracker registry;
   public final Options coroutineContext;

   public LifecycleDisposer(LifecycleTracker registry, Options coroutineContext) {
      coroutineContext.getClass();
      this.registry = registry;
      this.coroutineContext = coroutineContext;
      if (registry.currentState == LifecycleState.DESTROYED) {
         ContextCancellation.cancel(coroutineContext, null);
      }

   }

   public final Options getCoroutineContext() {
      return this.coroutineContext;
   }

   public final void dispatch(EventPayload source, LifecycleEvent event) {
      LifecycleTracker registry = this.registry;
      if (registry.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
         registry.removeObserver(this);
         ContextCancellation.cancel(this.coroutineContext, null);
      }

   }
}
