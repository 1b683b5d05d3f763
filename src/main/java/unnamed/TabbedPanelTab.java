/*
 * An immutable tab model made of a label, selected and focused flags, and a click action. Equality
 * compares all four.
 */
package unnamed;

// The subtitle is always null and the tab is always enabled.
public final class TabbedPanelTab {
   public final String label;
   public final boolean selected;
   public final boolean focused;
   public final Action onClick;

   public TabbedPanelTab(String label, boolean selected, boolean focused, Action onClick) {
      this.label = label;
      this.selected = selected;
      this.focused = focused;
      this.onClick = onClick;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = false;
         if (other instanceof TabbedPanelTab) {
            TabbedPanelTab that = (TabbedPanelTab)other;
            // Label and onClick are compared null-tolerantly here, but hashCode dereferences both,
            // so they must be non-null.
            if (Intrinsics.areEqual(this.label, that.label)) {
               if (this.selected == that.selected) {
                  if (this.focused == that.focused) {
                     if (Intrinsics.areEqual(this.onClick, that.onClick)) {
                        result = true;
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The label hash is multiplied by 961, which is 31 × 31, the same as if a null subtitle were
      // folded in as 0. The selected and focused flags and a constant true for enabled are then
      // folded in with factor 31. The onClick hash is added last.
      int hash = HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(HashCombiner.hashCombineBoolean(this.label.hashCode() * 961, 31, this.selected), 31, this.focused), 31, true);
      return this.onClick.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TabbedPanelTab(label=");
      // The text form always shows subtitle=null and enabled=true, matching the values assumed in
      // the hash.
      builder.append(this.label).append(", subtitle=null, selected=").append(this.selected).append(", focused=").append(this.focused);
      builder.append(", enabled=true, onClick=").append(this.onClick).append(')');
      return builder.toString();
   }
}
