/*
 * Runs a deferred step when a() is called. It reads a String from valueSource and, only if that
 * value is non-null, hands targets, owner, valueSource and the value to one of three handlers
 * chosen by mode. Mode 0 applies the value, mode 1 removes menu item state, and any other mode
 * renders it. The result is always gq8.a.
 */
package unnamed;

import java.util.List;

public final class DeferredStringAction implements ur2 {
   public final int mode;
   public final lh5 valueSource;
   public final List targets;
   public final FilterState owner;

   public DeferredStringAction(int mode, lh5 valueSource, FilterState owner, List targets) {
      this.mode = mode;
      this.valueSource = valueSource;
      this.targets = targets;
      this.owner = owner;
   }

   @Override
   public final Object a() {
      int mode = this.mode;
      gq8 unit = gq8.a;
      FilterState owner = this.owner;
      List targets = this.targets;
      lh5 valueSource = this.valueSource;
      String value;
      switch (mode) {
         case 0:
            value = (String)valueSource.getValue();
            // A null value skips the handler entirely, so nothing happens for that call.
            if (value != null) {
               ComposeStateKt.applyValue(targets, owner, valueSource, value);
            }
            break;
         case 1:
            value = (String)valueSource.getValue();
            if (value != null) {
               HomeComposeUtils.removeMenuItemState(targets, owner, valueSource, value);
            }
            break;
         // Every mode other than 0 and 1 falls here, including negative values.
         default:
            value = (String)valueSource.getValue();
            if (value != null) {
               ComposeRenderer.renderValue(targets, owner, valueSource, value);
            }
      }

      return unit;
   }
}
