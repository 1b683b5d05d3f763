/*
 * Action whose get() converts the held ListSource through ListUtils.from; kind 0 and every other
 * kind take the same path.
 */
package unnamed;

public final class ValueProvider4 implements Action {
   public final int kind;
   public final ListSource source;

   public ValueProvider4(ListSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
      case 0:
         ListSource first = this.source;
         return ListUtils.from(first);
      default:
         ListSource other = this.source;
         return ListUtils.from(other);
      }
   }
}
