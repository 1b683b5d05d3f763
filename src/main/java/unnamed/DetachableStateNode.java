/*
 * Node that resolves a rectangle from a cursor and reports its attach status to a shared
 * ArrowPaint holder. onAttached and onDetached write the holder's state and node reference, so the
 * holder points at this node only between those two calls. resolveState asks the resolver only
 * while attached and keeps the last non-null answer in cachedState. getDurationFor returns that
 * rectangle's packed value.
 */
package unnamed;

public final class DetachableStateNode extends NodeBase implements StateLookupNode, SharedStateOwner {
   public final LazyValue sharedStateLazy;
   public ArrowPaint holder;
   public SourceState source;
   public MeasureContext measureScope;
   public StateResolver resolver;
   public ky7 ownerState;
   public Rect2 cachedState;

   public DetachableStateNode(ArrowPaint holder, SourceState source, MeasureContext measureScope, StateResolver resolver) {
      this.holder = holder;
      this.source = source;
      this.measureScope = measureScope;
      this.resolver = resolver;
      // The shared state is created lazily, on the first getSharedState call.
      this.sharedStateLazy = HomeComposeUtils.createStateHolder(new NodeLambda(7, this));
      // Starting value returned until the resolver gives a non-null answer while attached.
      this.cachedState = Rect2.Zero;
   }

   @Override
   public final void onAttached() {
      ArrowPaint holder = this.holder;
      holder.state = AttachState.Attached;
      holder.node = this;
   }

   @Override
   public final void onDetached() {
      ArrowPaint holder = this.holder;
      holder.state = AttachState.Detached;
      holder.node = null;
   }

   @Override
   public final SharedState getSharedState() {
      return (SharedState)this.sharedStateLazy.getValue();
   }

   @Override
   public final long getDurationFor(Cursor2 cursor) {
      return this.resolveState(cursor).packedValue();
   }

   @Override
   public final Rect2 resolveState(Cursor2 cursor) {
      if (!this.attached) {
         return this.cachedState;
      } else {
         Rect2 resolved = (Rect2)this.resolver.resolve(cursor);
         // A null answer keeps the previous rectangle instead of overwriting it.
         if (resolved == null) {
            return this.cachedState;
         } else {
            this.cachedState = resolved;
            return resolved;
         }
      }
   }
}
