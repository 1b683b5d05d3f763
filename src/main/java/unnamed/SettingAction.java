/*
 * Runs a one-shot activation of the setting entry at a given index, returning true when it acted.
 * It bails out when a feature gate is current or a setting id is set, then prefers an enabled
 * selectable item; otherwise it parses the entry's spec string and either nudges a slider, opens a
 * section through the listener, or advances a value item and saves it through the store. Each
 * successful path ends by running onDone.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SettingAction implements Action {
   public final String settingId;
   /**
    * Entry spec strings looked up by index; an index outside the list yields no spec and a false
    * result.
    */
   public final List values;
   public final int index;
   public final List args;
   /**
    * Optional store of pending slider values keyed by sliderKey and item key; when null, the
    * slider's own state is used.
    */
   public final PendingStateStore slider;
   public final String sliderKey;
   public final Action onDone;
   public final UnaryAction listener;
   public final Map intValues;
   public final Map maxValues;
   public final BinaryAction store;

   public SettingAction(String settingId, List values, int index, List args, PendingStateStore slider, String sliderKey, Action onDone, UnaryAction listener, Map intValues, Map maxValues, BinaryAction store) {
      this.settingId = settingId;
      this.values = values;
      this.index = index;
      this.args = args;
      this.slider = slider;
      this.sliderKey = sliderKey;
      this.onDone = onDone;
      this.listener = listener;
      this.intValues = intValues;
      this.maxValues = maxValues;
      this.store = store;
   }

   @Override
   public final Object execute() {
      // A current gate makes the action report handled without doing anything.
      if (FeatureGate.current() != null) {
         return true;
      } else if (this.settingId != null) {
         return false;
      } else {
         int index = this.index;
         List values = this.values;
         List args = this.args;
         CategoryItemResult selectable = HomeComposeUtils.findSelectableItem(index, values, args);
         Action onDone = this.onDone;
         // The selectable item takes priority, but only while its enabled state holds true.
         if (selectable != null && (Boolean)selectable.enabled.get()) {
            onDone.execute();
            return true;
         } else {
            String spec = (String)CollectionHelpers.getOrNull(index, values);
            if (spec == null) {
               return false;
            } else {
               KeyedItem item = ComposeHelpersKt.parseItem(spec, args);
               if (item instanceof SliderItem) {
                  PendingStateStore slider = this.slider;
                  float value;
                  if (slider != null) {
                     SliderItem pending = (SliderItem)item;
                     value = slider.consumeFloat(this.sliderKey, pending.key, ((Number)pending.valueState.get()).floatValue());
                  } else {
                     value = ((Number)((SliderItem)item).valueState.get()).floatValue();
                  }

                  SliderItem sliderItem = (SliderItem)item;
                  ValueRange range = sliderItem.range;
                  // The new value is the read value plus the current or pending one, clamped to
                  // the slider range; with a range of 0 to 1, a sum of 1.2 becomes 1.
                  value = MathUtil.clamp(ValueUtils.read(sliderItem) + value, range.start, range.endInclusive);
                  if (slider != null) {
                     SliderItem stored = (SliderItem)item;
                     slider.putFloat(this.sliderKey, stored.key, value);
                  }

                  sliderItem = (SliderItem)item;
                  sliderItem.onChange.execute();
                  onDone.execute();
                  return true;
               } else if (item instanceof SectionItem) {
                  SectionItem section = (SectionItem)item;
                  // A locked, pinned section whose key is one of the four listed groups is
                  // refused: no listener call and no onDone.
                  if (section.locked) {
                     String key = section.key;
                     if (section.pinned) {
                        if (Equality.areEqual(key, "general_layout_options")
                           || Equality.areEqual(key, "roms_layout_options")
                           || Equality.areEqual(key, "quick_access_layout_group")
                           || Equality.areEqual(key, "customize_apps")) {
                           return false;
                        }
                     }
                  }

                  UnaryAction listener = this.listener;
                  if (listener != null) {
                     listener.invoke(item);
                  }

                  onDone.execute();
                  return true;
               } else if (item instanceof ValueItem) {
                  ValueItem valueItem = (ValueItem)item;
                  String key = valueItem.key;
                  Integer lookup = (Integer)this.intValues.get(key);
                  int current;
                  if (lookup != null) {
                     // An empty options list gives a last index below 0, floored to 0 so the clamp
                     // range stays valid; with three options and a stored 5, current becomes 2.
                     int lastIndex = ListUtils.lastIndex(valueItem.options);
                     if (lastIndex < 0) {
                        lastIndex = 0;
                     }

                     current = MathUtil.clampInt(lookup, 0, lastIndex);
                  } else {
                     current = 0;
                  }

                  lookup = (Integer)this.maxValues.get(key);
                  Direction direction = Direction.Right;
                  lookup = ComposeHelpersKt.resolveValue(valueItem, current, ComposeHelpersKt.resolveMax(valueItem, lookup), direction);
                  if (lookup != null) {
                     // No resolved value, or one equal to the current index, leaves storage
                     // untouched and reports false.
                     if (lookup == current) {
                        return false;
                     } else {
                        this.store.invoke(key, lookup);
                        onDone.execute();
                        return true;
                     }
                  }
               }

               // Any other item type, or a value item with no resolved value, ends here with
               // false.
               return false;
            }
         }
      }
   }
}
