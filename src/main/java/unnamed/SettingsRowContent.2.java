/*
 * Composable content block that renders one text-input settings row from the label, icon, value,
 * callbacks and flags fixed at construction. invoke receives the composer and the change flags. It
 * either emits textInputField with a modifier given padding values 12 and 10, or takes the other
 * branch; both branches return the same value.
 */
package unnamed;

public final class SettingsRowContent implements ActionHandler {
   public final String label;
   public final ColorProvider icon;
   public final String value;
   public final UnitCallback onValueChange;
   public final String placeholder;
   public final boolean singleLine;
   public final boolean readOnly;
   public final UnitCallback onAction;
   public final ActionCallback leadingIcon;
   public final ActionCallback trailingAction;
   public final boolean multiline;

   public SettingsRowContent(String label, ColorProvider icon, String value, UnitCallback onValueChange, String placeholder, boolean singleLine, boolean readOnly, UnitCallback onAction, ActionCallback leadingIcon, ActionCallback trailingAction, boolean multiline) {
      this.label = label;
      this.icon = icon;
      this.value = value;
      this.onValueChange = onValueChange;
      this.placeholder = placeholder;
      this.singleLine = singleLine;
      this.readOnly = readOnly;
      this.onAction = onAction;
      this.leadingIcon = leadingIcon;
      this.trailingAction = trailingAction;
      this.multiline = multiline;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      ky0 composition = (ky0)composer;
      // composer must be a ky0 and changed a non-null Integer; the scope argument is never read.
      int changedFlags = (Integer)changed;
      // Skips the content when nothing it depends on has changed.
      if (composition.U(changedFlags & 1, (changedFlags & 17) != 16)) {
         ud5 modifier = BatteryFullIconHolder.withPadding(ys7.e(rd5.b, 1.0F), 12.0F, 10.0F);
         // The sixth argument is always false and the one after trailingAction is always null, so
         // neither depends on this object. The remaining fields are passed in constructor order.
         SettingsComponentsKt.textInputField(this.label, this.icon, this.value, this.onValueChange, this.placeholder, false, this.singleLine, this.readOnly, this.onAction, this.leadingIcon, this.trailingAction, null, this.multiline, modifier, composition, 0, 3072, 2080);
      } else {
         composition.X();
      }

      return gq8.a;
   }
}
