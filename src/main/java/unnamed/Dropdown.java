/*
 * Describes a dropdown item by its id, label, optional icon, list of options and three callbacks.
 * It gives value semantics over all seven fields. equals compares the fields one by one in
 * declaration order and stops at the first mismatch. hashCode folds the same fields with
 * multiplier 31.
 */
package unnamed;

import java.util.List;

public final class Dropdown extends BaseItem {
   public final String itemId;
   public final String label;
   public final ConfigSpec2 icon;
   public final List options;
   public final Action selectedOption;
   public final Action1 onOptionSelected;
   public final Action enabled;

   public Dropdown(String itemId, String label, ConfigSpec2 icon, List options, Action selectedOption, Action1 onOptionSelected, Action enabled) {
      // The id goes both to BaseItem and to the local itemId field that equals and hashCode read.
      super(itemId);
      this.itemId = itemId;
      this.label = label;
      this.icon = icon;
      this.options = options;
      this.selectedOption = selectedOption;
      this.onOptionSelected = onOptionSelected;
      this.enabled = enabled;
   }

   @Override
   public final String toString() {
      // The helper starts the text with the id and label. The icon, the options and the callbacks
      // are then appended in field order.
      StringBuilder builder = TextHelpers.builderWithStrings("Dropdown(itemId=", this.itemId, ", label=", this.label, ", icon=");
      builder.append(this.icon);
      builder.append(", options=");
      builder.append(this.options);
      builder.append(", selectedOption=");
      BuilderAppends.appendPair(builder, this.selectedOption, ", onOptionSelected=", this.onOptionSelected, ", enabled=");
      return BuilderAppends.appendLast(builder, this.enabled, ")");
   }

   @Override
   public final int hashCode() {
      // Starts from itemId.hashCode() * 31 and mixes in the label. This call dereferences itemId,
      // so hashing needs a non-null id.
      int labelHash = TextHelpers.hashString(this.itemId.hashCode() * 31, 31, this.label);
      ConfigSpec2 icon = this.icon;
      // Only the icon is null-checked here, and a null icon counts as 0.
      int withIcon = (labelHash + (icon == null ? 0 : icon.hashCode())) * 31;
      int withOptions = TextHelpers.hashList(this.options, withIcon, 31);
      int withCallbacks = ObjectHashing.hashNext(ComposeUtil.hashObject(this.selectedOption, withOptions, 31), this.onOptionSelected, 31);
      // enabled is added last without a further multiply by 31, and it is dereferenced directly,
      // so it must be non-null for hashing.
      return this.enabled.hashCode() + withCallbacks;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Dropdown)) {
         return false;
      } else {
         Dropdown dropdown = (Dropdown)other;
         if (!ObjectEquality.areEqual(this.itemId, dropdown.itemId)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.label, dropdown.label)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.icon, dropdown.icon)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.options, dropdown.options)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.selectedOption, dropdown.selectedOption)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onOptionSelected, dropdown.onOptionSelected)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.enabled, dropdown.enabled)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
