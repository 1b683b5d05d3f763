/*
 * Joins two functions behind ResultProcessor. handle forwards scope and value to first.invoke, and
 * process forwards value to second.b; neither result is changed.
 */
package unnamed;

public final class PairedConverter implements ResultProcessor {
   public final Invokable first;
   public final Function1 second;

   public PairedConverter(Invokable first, Function1 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object handle(ProcessingScope scope, Object value) {
      return this.first.invoke(scope, value);
   }

   @Override
   public final Object process(Object value) {
      return this.second.b(value);
   }
}
