/*
 * Packs many small two-argument functions into one Invokable class, where the kind chosen at
 * construction picks the branch that invoke runs. The branches fall into groups: saving state into
 * lists or maps, reading an item's key, converting integers through a MeasureScope2, rendering a
 * composable, and building a list from a sequence. Each branch casts both arguments to the types
 * it expects, so arguments of other types throw ClassCastException. Branches with no value to give
 * back return UnitValue.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DispatchFunction2 implements Invokable {
   /**
    * Set once and never changed; any value outside 0 to 28 reaches the default branch.
    */
   public final int kind;

   /**
    * Always selects kind 15, the list-building branch, whatever arguments are passed.
    */
   public DispatchFunction2(BrowserState browserState, Orientation2 orientation, ColorScheme2 colorScheme, boolean flag) {
      this.kind = 15;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      // Shared null result: the map-saving branches return it instead of an empty map.
      Map noMap = null;
      UnitValue unit = UnitValue.INSTANCE;
      switch (kind) {
         case 0: {
            // Saves a grid position as a two-element list, first visible index then scroll offset.
            StateSaveScope scope = (StateSaveScope)first;
            Integer[] values = new Integer[2];
            GridLayoutState state = (GridLayoutState)second;
            values[0] = state.getFirstVisibleIndex();
            values[1] = state.getScrollOffset();
            return ListUtils.toList(values);
         }
         case 1: {
            StateSaveScope scope = (StateSaveScope)first;
            Map saved = ((StateRegistry)second).saveAll();
            // An empty saved map becomes null, so a registry with nothing to keep contributes no
            // value.
            return !saved.isEmpty() ? saved : noMap;
         }
         case 2: {
            ((Integer)first).intValue();
            RowItem item = (RowItem)second;
            item.getClass();
            return item.key;
         }
         case 3: {
            ((Integer)first).getClass();
            TileItem item = (TileItem)second;
            item.getClass();
            return item.key;
         }
         case 4: {
            ((Integer)first).getClass();
            EntryItem item = (EntryItem)second;
            item.getClass();
            return item.getKey();
         }
         case 5: {
            ((Integer)first).intValue();
            CellItem item = (CellItem)second;
            item.getClass();
            return item.key;
         }
         case 6: {
            ((Integer)first).getClass();
            PageItem item = (PageItem)second;
            item.getClass();
            return item.getKey();
         }
         case 7: {
            // Render branches call a composable with flags from updateChanged(1) and return unit;
            // the Integer argument is only type-checked.
            ComposerScope composer = (ComposerScope)first;
            ((Integer)second).getClass();
            ListUtils2.render(ComposeFlags.updateChanged(1), composer);
            return unit;
         }
         case 8:
            // Branches 8 to 11 hand the integer straight to the matching MeasureScope2 conversion.
            return ((MeasureScope2)first).toDp((Integer)second);
         case 9:
            return ((MeasureScope2)first).toSp((Integer)second);
         case 10:
            return ((MeasureScope2)first).toPx((Integer)second);
         case 11:
            return ((MeasureScope2)first).roundToPx((Integer)second);
         case 12: {
            ComposerScope composer = (ComposerScope)first;
            ((Integer)second).getClass();
            int flags = ComposeFlags.updateChanged(1);
            NavHostKt.ShowTransitionOverlay(ModifierChain.NONE, composer, flags);
            return unit;
         }
         case 13: {
            // Branches 13, 14 and 20 only check their arguments' types or that they are non-null,
            // then return unit.
            Category category = (Category)first;
            ((List)second).getClass();
            return unit;
         }
         case 14: {
            Category category = (Category)first;
            RomItem rom = (RomItem)second;
            category.getClass();
            return unit;
         }
         case 15: {
            ValueHolder2 holder = (ValueHolder2)first;
            List list = (List)second;
            holder.getClass();
            list.getClass();
            // Builds the sequence lazily and walks it once through the mapping iterator.
            FileSequence sequence = SequenceUtils.transform(new IndexedIterable(1, list), new ValueSelector(28));
            IteratorMapper mapper = IteratorMapper.DEFAULT;
            Iterator iterator = new MappingIterator(sequence.iterator(), mapper);
            // Picks the result shape by size: no items gives the shared empty list, one item gives
            // a singleton list, and two or more give a growable ArrayList started with the first
            // item.
            if (!iterator.hasNext()) {
               return EmptyList3.INSTANCE;
            } else {
               Object firstItem = iterator.next();
               if (!iterator.hasNext()) {
                  return ListUtils.singletonList(firstItem);
               } else {
                  ArrayList result = CommonUtils.newSingletonList(firstItem);

                  while (iterator.hasNext()) {
                     result.add(iterator.next());
                  }

                  return result;
               }
            }
         }
         case 16: {
            ((Integer)first).intValue();
            SectionItem item = (SectionItem)second;
            item.getClass();
            return item.key;
         }
         case 17: {
            ComposerScope composer = (ComposerScope)first;
            ((Integer)second).getClass();
            ScreenParts.render(ComposeFlags.updateChanged(1), composer);
            return unit;
         }
         case 18: {
            ComposerScope composer = (ComposerScope)first;
            ((Integer)second).getClass();
            FocusUtils.render(ComposeFlags.updateChanged(1), composer);
            return unit;
         }
         case 19: {
            ((Integer)first).intValue();
            OptionItem item = (OptionItem)second;
            item.getClass();
            return item.key;
         }
         case 20: {
            ((Boolean)first).booleanValue();
            ((CheckedState)second).getClass();
            return unit;
         }
         case 21: {
            int count = (Integer)first;
            CountedElement element = (CountedElement)second;
            // Returns the running count plus one, so 4 becomes 5; the element itself is not read.
            return count + 1;
         }
         case 22: {
            StateSaveScope scope = (StateSaveScope)first;
            StateHolderRegistry registry = (StateHolderRegistry)second;
            // Writes each registry's saved map into savedStates under the key from the hash table
            // it walks, then returns that map, or null if it ends up empty.
            Map savedStates = registry.savedStates;
            HashMapStorage entries = registry.registries;
            Object[] keys = entries.keys;
            Object[] values = entries.values;
            // One metadata byte per slot, eight per long word; a byte below 128 marks an occupied
            // slot, as the test below shows.
            long[] metadata = entries.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
               int group = 0;

               while (true) {
                  long word = metadata[group];
                  // skip groups that hold no occupied slot
                  if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                     // Scans eight slots for every group before the last and seven for the last
                     // one: with lastGroup 2, group 0 gives 8 minus 0, and group 2 gives 8 minus
                     // 1.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);

                     for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                           // The slot index is group times eight plus slot, so group 2 slot 3
                           // reads entry 19.
                           int index = (group << 3) + slot;
                           Object key = keys[index];
                           Map saved = ((SaveableEntry)values[index]).saveAll();
                           // An empty saved map removes any older entry for the key instead of
                           // storing an empty map.
                           if (saved.isEmpty()) {
                              savedStates.remove(key);
                           } else {
                              savedStates.put(key, saved);
                           }
                        }

                        // Shifts the next slot's byte into the low eight bits.
                        word >>= 8;
                     }

                     // A short group is the last one, so scanning stops after it.
                     if (slotCount != 8) {
                        break;
                     }
                  }

                  if (group == lastGroup) {
                     break;
                  }

                  group++;
               }
            }

            return !savedStates.isEmpty() ? savedStates : noMap;
         }
         case 23: {
            StateSaveScope scope = (StateSaveScope)first;
            // Returns the value unchanged.
            return second;
         }
         case 24: {
            Object[] values = new Object[2];
            StateSaveScope scope = (StateSaveScope)first;
            SpanEntry entry = (SpanEntry)second;
            values[0] = entry.value;
            // Saves the entry as its value plus its style, saved through the border-width saver.
            values[1] = DesignTokens2.save(entry.style, DesignTokens2.borderWidthToken, scope);
            return ListUtils.listOf(values);
         }
         case 25: {
            StateSaveScope scope = (StateSaveScope)first;
            return ((WrappedValue)second).value;
         }
         case 26: {
            StateSaveScope scope = (StateSaveScope)first;
            Float[] values = new Float[2];
            FloatPair pair = (FloatPair)second;
            values[0] = pair.first;
            values[1] = pair.second;
            return ListUtils.listOf(values);
         }
         case 27: {
            Object[] values = new Object[2];
            StateSaveScope scope = (StateSaveScope)first;
            LongPair pair = (LongPair)second;
            long firstValue = pair.first;
            // Wraps each long in a LetterSpacing before saving, so both entries go through the
            // same saver.
            LetterSpacing spacing = new LetterSpacing(firstValue);
            ValueSaver saver = DesignTokens2.trackToken;
            values[0] = DesignTokens2.save(spacing, saver, scope);
            long secondValue = pair.second;
            values[1] = DesignTokens2.save(new LetterSpacing(secondValue), saver, scope);
            return ListUtils.listOf(values);
         }
         case 28: {
            StateSaveScope scope = (StateSaveScope)first;
            // Returns just the weight number.
            return ((FontWeightValue)second).weight;
         }
         default: {
            // Handles every kind not matched above, saving the shadow through its own saver next
            // to the value.
            Object[] values = new Object[2];
            StateSaveScope scope = (StateSaveScope)first;
            ShadowPair pair = (ShadowPair)second;
            values[0] = pair.value;
            values[1] = DesignTokens2.save(pair.shadow, DesignTokens2.shadowToken, scope);
            return ListUtils.listOf(values);
         }
      }
   }

   /**
    * The first argument is not stored; only kind decides the branch.
    */
   public DispatchFunction2(int unused, int kind) {
      this.kind = kind;
   }

   public DispatchFunction2(int kind) {
      this.kind = kind;
   }
}
