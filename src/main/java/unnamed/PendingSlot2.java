/*
 * Mutable slot that pairs a fixed ScopeUpdate key with a count and a value that can change.
 */
package unnamed;

public final class PendingSlot2 {
   public final ScopeUpdate key;
   public int count;
   public Object value;

   public PendingSlot2(ScopeUpdate key, int count, Object value) {
      super();
      this.key = key;
      this.count = count;
      this.value = value;
   }
}
