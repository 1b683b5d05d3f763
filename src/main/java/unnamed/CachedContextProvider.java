/*
 * Lazily builds and caches a Transformer context derived from parentContext, and cancels it on
 * lifecycle start and stop. G() builds the context once under the lock, using a double-checked
 * read of the volatile cachedContext, by merging a child handle, t62.i, and either an
 * ExceptionFallbackHandler or t62.i. If a context already exists, reset() cancels it in place.
 * Otherwise reset() leaves the UNINITIALIZED sentinel, so the next G() registers a CancelHandler
 * on the new child handle.
 */
package unnamed;

public final class CachedContextProvider implements nb1, PlaybackCallbacks {
   public final Transformer parentContext;
   public final CachedContextProvider lock;
   public volatile Transformer cachedContext;
   // Marks a provider reset before its context was first built
   public static final Sentinel UNINITIALIZED = new Sentinel(0);

   public CachedContextProvider(Transformer parentContext) {
      this.parentContext = parentContext;
      this.lock = this;
   }

    @Override
    public final Transformer G() {
        Transformer result = this.cachedContext;
        // The wrapper is created outside the lock, so it may be discarded if another thread has
        // already stored a context.
        if (result == null || result == UNINITIALIZED) {
            Interceptor handler = (Interceptor) this.parentContext.createSpec(Interceptor.INSTANCE);
            Transformer wrapped;
            if (handler != null) {
                wrapped = new ExceptionFallbackHandler(handler, this);
            } else {
                wrapped = t62.i;
            }
            synchronized (this.lock) {
                result = this.cachedContext;
                if (result == null) {
                    Transformer ctx = this.parentContext;
                    ConfigPageFactory job = (ConfigPageFactory) ctx.createSpec(q52.D);
                    hg4 childJobHandle = new hg4(job);
                    result = ctx.merge(childJobHandle).merge(t62.i).merge(wrapped);
                } else if (result == UNINITIALIZED) {
                    Transformer ctx = this.parentContext;
                    ConfigPageFactory job = (ConfigPageFactory)ctx.createSpec(q52.D);
                    JobHandle childJobHandle = new hg4(job);
                    childJobHandle.invokeOnCompletion(new CancelHandler(0));
                    result = ctx.merge(childJobHandle).merge(t62.i).merge(wrapped);
                }
                this.cachedContext = result;
            }
        }
        result.getClass();
        return result;
    }

   public final void reset() {
       synchronized (this.lock) {
           Transformer currentCachedContext = this.cachedContext;
           if (currentCachedContext == null) {
               this.cachedContext = UNINITIALIZED;
           } else {
               // A context that was already built is cancelled but stays cached, so later G()
               // calls return the same instance.
               ScopeUtils.cancelContext(currentCachedContext, new CancelHandler(0));
           }
       }
   }

   @Override
   public final void onStart() {
      this.reset();
   }

   @Override
   public final void onStop() {
      this.reset();
   }

   @Override
   public final void onRelease() {
   }
}
