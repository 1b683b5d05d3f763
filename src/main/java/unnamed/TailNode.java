/*
 * Tracks activation: onActivated sets activated, onDeactivated clears it, and toString returns
 * "<tail>".
 */
package unnamed;

public final class TailNode extends ModifierNode {
   public boolean activated;

   @Override
   public final void onActivated() {
      this.activated = true;
   }

   @Override
   public final void onDeactivated() {
      this.activated = false;
   }

   @Override
   public final String toString() {
      return "<tail>";
   }
}
