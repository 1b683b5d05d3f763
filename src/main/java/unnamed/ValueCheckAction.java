/*
 * Evaluates a boolean from a state holder, with the kind choosing how the held value is tested and
 * the invert flag changing the outcome.
 */
package unnamed;

public final class ValueCheckAction implements Action {
   public final int kind;
   public final boolean invert;
   public final StateHolder source;

   public ValueCheckAction(boolean invert, StateHolder source, int kind) {
      this.kind = kind;
      this.invert = invert;
      this.source = source;
   }

   @Override
   public final Object execute() {
      boolean result;
      boolean present;
      switch(this.kind) {
         case 0:
            // Kind 0 is true only when invert is set and the held Boolean is true.
            if (this.invert && ((Boolean)this.source.getValue()).booleanValue()) {
               result = true;
            } else {
               result = false;
            }

            return result;
         case 1:
            String text = (String)this.source.getValue();
            if (text != null) {
               present = true;
            } else {
               present = false;
            }

            // For kind 1 and any other kind, invert forces true; otherwise the result is whether
            // the value is non-null.
            if (!this.invert && !present) {
               result = false;
            } else {
               result = true;
            }

            return result;
         default:
            if (!this.invert && (Selection)this.source.getValue() == null) {
               result = false;
            } else {
               result = true;
            }

            return result;
      }
   }
}
