/*
 * Immutable description of a slider row: an id, label and icon, a value source and value label,
 * change and step callbacks, a float range, a step count and a dismiss flag. The mask constructor
 * applies defaults and delegates to the full constructor, which also passes itemId to the
 * ParseResult base. equals, hashCode and toString each cover all twelve fields in declaration
 * order.
 */
package unnamed;

public final class SliderItem extends ParseResult {
   public final String itemId;
   public final String label;
   public final ColorProvider icon;
   public final ActionCallback value;
   public final UnitCallback valueLabel;
   public final UnitCallback onValueChange;
   public final UnitCallback onValueChangeFinished;
   public final ActionCallback onDecrease;
   public final ActionCallback onIncrease;
   public final FloatRange valueRange;
   public final int steps;
   public final boolean dismissOnClick;

   // Bits 64 and 512 of defaultsMask replace onValueChangeFinished and valueRange with their defaults.
   public SliderItem(String itemId, String label, ColorProvider icon, ActionCallback value, UnitCallback valueLabel, UnitCallback onValueChange, UnitCallback onValueChangeFinished, ActionCallback onDecrease, ActionCallback onIncrease, FloatRange valueRange, int steps, int defaultsMask) {
      // Other mask bits are ignored, and dismissOnClick is always false on this path. For example,
      // mask 576 (64 + 512) gives a null onValueChangeFinished and a 0 to 1 range; mask 64 keeps
      // the given range; mask 0 keeps both arguments.
      this(itemId, label, icon, value, valueLabel, onValueChange, (defaultsMask & 64) != 0 ? null : onValueChangeFinished, onDecrease, onIncrease, (defaultsMask & 512) != 0 ? new FloatRange(0.0F, 1.0F) : valueRange, steps, false);
   }

   public SliderItem(String itemId, String label, ColorProvider icon, ActionCallback value, UnitCallback valueLabel, UnitCallback onValueChange, UnitCallback onValueChangeFinished, ActionCallback onDecrease, ActionCallback onIncrease, FloatRange valueRange, int steps, boolean dismissOnClick) {
      // itemId is kept both in the base and in this class's own field.
      super(itemId);
      this.itemId = itemId;
      this.label = label;
      this.icon = icon;
      this.value = value;
      this.valueLabel = valueLabel;
      this.onValueChange = onValueChange;
      this.onValueChangeFinished = onValueChangeFinished;
      this.onDecrease = onDecrease;
      this.onIncrease = onIncrease;
      this.valueRange = valueRange;
      this.steps = steps;
      this.dismissOnClick = dismissOnClick;
   }

   public final String getItemId() {
      return this.itemId;
   }

   public final String getLabel() {
      return this.label;
   }

   public final ColorProvider getIcon() {
      return this.icon;
   }

   public final ActionCallback getValue() {
      return this.value;
   }

   public final UnitCallback getValueLabel() {
      return this.valueLabel;
   }

   public final UnitCallback getOnValueChange() {
      return this.onValueChange;
   }

   public final UnitCallback getOnValueChangeFinished() {
      return this.onValueChangeFinished;
   }

   public final FloatRange getValueRange() {
      return this.valueRange;
   }

   public final int getSteps() {
      return this.steps;
   }

   @Override
   public final boolean equals(Object other) {
      // A same-reference check returns early, and anything that is not a SliderItem, null
      // included, is unequal. The fields are then compared in order, stopping at the first
      // mismatch.
      if (this == other) {
         return true;
      } else if (!(other instanceof SliderItem)) {
         return false;
      } else {
         SliderItem that = (SliderItem)other;
         if (!ye4.p(this.itemId, that.itemId)) {
            return false;
         } else if (!ye4.p(this.label, that.label)) {
            return false;
         } else if (!ye4.p(this.icon, that.icon)) {
            return false;
         } else if (!ye4.p(this.value, that.value)) {
            return false;
         } else if (!ye4.p(this.valueLabel, that.valueLabel)) {
            return false;
         } else if (!ye4.p(this.onValueChange, that.onValueChange)) {
            return false;
         } else if (!ye4.p(this.onValueChangeFinished, that.onValueChangeFinished)) {
            return false;
         } else if (!ye4.p(this.onDecrease, that.onDecrease)) {
            return false;
         } else if (!ye4.p(this.onIncrease, that.onIncrease)) {
            return false;
         } else if (!ye4.p(this.valueRange, that.valueRange)) {
            // steps and dismissOnClick are primitives, so they are compared directly with ==.
            return false;
         } else if (this.steps != that.steps) {
            return false;
         } else {
            return this.dismissOnClick == that.dismissOnClick;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each stage multiplies the running hash by 31 before the next field is folded in, and the
      // helper calls receive the running value and 31. itemId and valueRange are dereferenced
      // without a null check, so hashCode requires both to be set.
      int labelHash = HashUtil.addHash(this.itemId.hashCode() * 31, 31, this.label);
      ColorProvider icon = this.icon;
      // icon, onValueChange and onValueChangeFinished each add 0 when null.
      int iconHash = (labelHash + (icon == null ? 0 : icon.hashCode())) * 31;
      int valueLabelHash = ArrayListFactory.hashCombineCallback(rx1.combine(this.value, iconHash, 31), this.valueLabel, 31);
      UnitCallback onValueChange = this.onValueChange;
      int onValueChangeHash = (valueLabelHash + (onValueChange == null ? 0 : onValueChange.hashCode())) * 31;
      UnitCallback onValueChangeFinished = this.onValueChangeFinished;
      int finishedHash = (onValueChangeHash + (onValueChangeFinished != null ? onValueChangeFinished.hashCode() : 0)) * 31;
      int decreaseHash = rx1.combine(this.onDecrease, finishedHash, 31);
      int increaseHash = rx1.combine(this.onIncrease, decreaseHash, 31);
      int rangeHash = (this.valueRange.hashCode() + increaseHash) * 31;
      int stepsHash = CaseUtils.hashCombineInt(this.steps, rangeHash, 31);
      // The flag's hash is added last, with no further multiply.
      return Boolean.hashCode(this.dismissOnClick) + stepsHash;
   }

   @Override
   public final String toString() {
      // Output reads Slider(itemId=..., label=..., ..., dismissOnClick=...) with the fields in
      // declaration order. The helper calls take the builder along with the intervening labels.
      StringBuilder builder = HashUtil.buildString("Slider(itemId=", this.itemId, ", label=", this.label, ", icon=");
      builder.append(this.icon);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", valueLabel=");
      rx1.appendCallbacks(builder, this.valueLabel, ", onValueChange=", this.onValueChange, ", onValueChangeFinished=");
      CaseUtils.appendFunctions(builder, this.onValueChangeFinished, ", onDecrease=", this.onDecrease, ", onIncrease=");
      builder.append(this.onIncrease);
      builder.append(", valueRange=");
      builder.append(this.valueRange);
      builder.append(", steps=");
      builder.append(this.steps);
      builder.append(", dismissOnClick=");
      builder.append(this.dismissOnClick);
      builder.append(")");
      return builder.toString();
   }
}
