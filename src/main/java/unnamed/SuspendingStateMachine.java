/*
 * Holds the state of the owner's lastDisplayId between resumptions. invokeSuspend records the
 * result, sets the sign bit of flags, and calls lastDisplayId again with this object.
 */
package unnamed;

public final class SuspendingStateMachine extends Continuation2 {
   public Object result;
   public CatalogViewModel parentState;
   public CoroutineMutex callbackState;
   public String label;
   public int flags;
   public int depth;
   public int pendingIndex;
   public int mask;
   public final CatalogViewModel owner;

   public SuspendingStateMachine(CatalogViewModel owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.lastDisplayId(this);
   }
}
