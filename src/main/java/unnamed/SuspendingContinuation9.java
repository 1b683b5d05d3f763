/*
 * Acts as a channel-backed flow stage that collects its upstream flow directly into the given
 * collector. The mask constructor swaps in defaults: bit 4 sets capacity -3, bit 8 sets
 * BufferOverflow.SUSPEND, and bit 2 sets DefaultDispatcherHolder.INSTANCE. copy keeps the same
 * upstream and replaces only the context, capacity and overflow policy.
 */
package unnamed;

public final class SuspendingContinuation9 extends BaseSuspendLambda {
   public SuspendingContinuation9(Flow flow, Transformer context, int capacity, BufferOverflow onBufferOverflow, int mask) {
      super((mask & 4) != 0 ? -3 : capacity,
            (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow,
            (mask & 2) != 0 ? DefaultDispatcherHolder.INSTANCE : context,
            flow);
   }

   public SuspendingContinuation9(int capacity, BufferOverflow onBufferOverflow, Transformer context, Flow flow) {
      super(capacity, onBufferOverflow, context, flow);
   }

   @Override
   public final ChannelFlow2 copy(Transformer context, int capacity, BufferOverflow onBufferOverflow) {
      return new SuspendingContinuation9(capacity, onBufferOverflow, context, this.flow);
   }

   @Override
   public final Flow getDelegate() {
      return this.flow;
   }

   @Override
   public final Object invokeSuspend(ContinuationFunction cg, Continuation2 p) {
      // The suspension marker is passed up unchanged so the caller can suspend. Any completed
      // result is reported as Unit.
      Object var3 = this.flow.collect(cg, p);
      if (var3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return var3;
      } else {
         return Unit.INSTANCE;
      }
   }
}
