/*
 * Wraps another context and forwards lookups, folding, equality and hashing to it. Merging in a
 * context or deriving one for a key both build a new wrapper around the delegate's result, so the
 * wrapping survives each step. Before returning, both compare the dispatcher stored under
 * CoroutineDispatcher3.Key in this context with the one in the new context. If the old one is a
 * DeferredDispatcher and the two differ, its dispatchState is reset to 0.
 */
package unnamed;

public final class ForwardingCoroutineContext implements Transformer {
   public final Transformer delegate;

   public ForwardingCoroutineContext(Transformer delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Transformer merge(Transformer context) {
      Transformer var4 = this.delegate.merge(context);
      int var3 = ConstantsHolder.unusedFlag;
      ContextKey var5 = CoroutineDispatcher3.Key;
      CoroutineDispatcher3 var6 = (CoroutineDispatcher3)this.createSpec(var5);
      CoroutineDispatcher3 var7 = (CoroutineDispatcher3)var4.createSpec(var5);
      // The reset happens only when the dispatcher actually changes. If the same instance is kept,
      // it keeps its state.
      if (var6 instanceof DeferredDispatcher && var6 != var7) {
         ((DeferredDispatcher)var6).dispatchState = 0;
      }

      // The merged result is wrapped again so that later merges go through this check too.
      return new ForwardingCoroutineContext(var4);
   }

   @Override
   public final KeyedEntry createSpec(ExceptionHandlerContext key) {
      return this.delegate.createSpec(key);
   }

   @Override
   public final boolean equals(Object var1) {
      // The argument is compared with the delegate itself and is not unwrapped first, so a wrapper
      // equals its own delegate.
      return Intrinsics.areEqual(this.delegate, var1);
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final Object evaluate(Invokable op, Object initial) {
      return this.delegate.evaluate(op, initial);
   }

   @Override
   public final String toString() {
      StringBuilder var1 = new StringBuilder("ForwardingCoroutineContext(delegate=");
      var1.append(this.delegate);
      var1.append(')');
      return var1.toString();
   }

   @Override
   public final Transformer derive(ExceptionHandlerContext key) {
      Transformer var4 = this.delegate.derive(key);
      int var3 = ConstantsHolder.unusedFlag;
      ContextKey var6 = CoroutineDispatcher3.Key;
      CoroutineDispatcher3 var7 = (CoroutineDispatcher3)this.createSpec(var6);
      CoroutineDispatcher3 var9 = (CoroutineDispatcher3)var4.createSpec(var6);
      // This is the same dispatcher check as in merge, here applied after the key is derived.
      if (var7 instanceof DeferredDispatcher && var7 != var9) {
         ((DeferredDispatcher)var7).dispatchState = 0;
      }

      return new ForwardingCoroutineContext(var4);
   }
}
