/*
 * Dispatches a selection of the row at `index` in `values` to the menu item behaviour that matches
 * it, and returns whether the selection was handled. If the feature gate is on, the fallback runs;
 * a non-null `key` stops all dispatch and gives false. Row values that start with "group_" toggle
 * a group id in the selection set. Other values are looked up in `options` and branch on the
 * item's concrete type: running its click action, writing pending state, or passing ids to one of
 * the handlers. Many branches also run `cancelAction` when the item asks to be dismissed on click.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every input is fixed at construction, so one instance stands for one selection event.
 */
public final class ActionDispatcher5 implements Action {
   public final Action fallback;
   public final String key;
   public final List values;
   public final int index;
   public final ValueHandler groupHandler;
   public final Set selectedIds;
   public final List options;
   public final Action cancelAction;
   public final Map indexMap;
   public final ValueHandler valueHandler;
   public final PendingStateStore store;
   public final String prefix;
   public final Map labels;
   public final ValueHandler itemHandler;
   public final ValueHandler radioHandler;

   public ActionDispatcher5(Action fallback, String key, List values, int index, ValueHandler groupHandler, Set selectedIds, List options, Action cancelAction, Map indexMap, ValueHandler valueHandler, PendingStateStore store, String prefix, Map labels, ValueHandler itemHandler, ValueHandler radioHandler) {
      this.fallback = fallback;
      this.key = key;
      this.values = values;
      this.index = index;
      this.groupHandler = groupHandler;
      this.selectedIds = selectedIds;
      this.options = options;
      this.cancelAction = cancelAction;
      this.indexMap = indexMap;
      this.valueHandler = valueHandler;
      this.store = store;
      this.prefix = prefix;
      this.labels = labels;
      this.itemHandler = itemHandler;
      this.radioHandler = radioHandler;
   }

   @Override
   public final Object run() {
      // The gate is checked before the key and the row, so an enabled gate always runs the
      // fallback and returns true.
      boolean gateEnabled = FeatureGate.isEnabled();
      Action fallback = this.fallback;
      // Starts true and is cleared only by the branches that find nothing to act on, so disabled
      // items still count as handled.
      boolean handled = true;
      if (gateEnabled) {
         fallback.run();
      } else {
         String key = this.key;
         // With no stored index for a value item, the first entry (index 0) is used.
         int entryIndex = 0;
         if (key == null) {
            int index = this.index;
            List values = this.values;
            List options = this.options;
            // A non-null result whose `useFallback` action yields true sends the selection to the
            // fallback instead of to the row itself.
            CategoryItemResult result = HomeComposeUtils.findSelectableItem(index, values, options);
            if (result != null && (Boolean) result.useFallback.run()) {
               fallback.run();
            } else {
               String value = (String) ListHelpers.getOrNull(index, values);
               // A missing row value leaves the result false.
               if (value != null) {
                  boolean isGroup = TextMatching.startsWith(value, "group_", false);
                  ValueHandler groupHandler = this.groupHandler;
                  Set selectedIds = this.selectedIds;
                  if (isGroup) {
                     // Group rows toggle the group id in the selection set
                     String groupId = TextTrimming.stripPrefix("group_", value);
                     // Example: with selectedIds {"a"} and value "group_a", the id "a" is present,
                     // so the set without "a" is passed to `groupHandler`; with {} the set {"a"}
                     // is passed.
                     groupHandler.accept(selectedIds.contains(groupId) ? SetOps.minus(selectedIds, groupId) : SetOps.plus(selectedIds, groupId));
                  } else {
                     KeyedItem item = ComposeHelpersKt.findByKey(value, options);
                     boolean isAction = item instanceof ActionMenuItem;
                     Action cancelAction = this.cancelAction;
                     if (isAction) {
                        ActionMenuItem actionItem = (ActionMenuItem) item;
                        // A disabled action item runs nothing and does not dismiss, yet the method
                        // still returns true.
                        if (actionItem.enabled) {
                           actionItem.onClick.run();
                           if (actionItem.dismissOnClick) {
                              cancelAction.run();
                           }
                        }
                     } else if (item instanceof ValueItem) {
                        ValueItem valueItem = (ValueItem) item;
                        List entries = valueItem.entries;
                        String id = valueItem.id;
                        Integer storedIndex = (Integer) this.indexMap.get(id);
                        if (storedIndex != null) {
                           int stored = storedIndex;
                           int last = ListUtils.lastIndex(entries);
                           // Example: a stored 5 with three entries (last index 2) gives 2. When
                           // `lastIndex` is negative, the upper bound is raised to 0 so the clamp
                           // range is never inverted.
                           entryIndex = MathUtil.clamp(stored, 0, last < 0 ? 0 : last);
                        }
                        MenuEntry entry = (MenuEntry) ListHelpers.getOrNull(entryIndex, entries);
                        // An entry with a target id forwards that id to `valueHandler` whatever
                        // its enabled flag, and never runs its click or dismiss.
                        if ((entry != null ? entry.targetId : null) != null) {
                           String targetId = entry.targetId;
                           this.valueHandler.accept(targetId);
                        } else if (entry != null && entry.enabled) {
                           entry.onClick.run();
                           if (entry.dismissOnClick) {
                              cancelAction.run();
                           }
                        }
                     } else {
                        boolean isToggle = item instanceof ToggleMenuItem;
                        PendingStateStore store = this.store;
                        String prefix = this.prefix;
                        if (isToggle) {
                           ToggleMenuItem toggle = (ToggleMenuItem) item;
                           Action isChecked = toggle.isChecked;
                           String id = toggle.id;
                           if (toggle.enabled) {
                              // A pending value in the store takes precedence over the item's own state
                              boolean checked = store != null ? store.consumeBoolean(prefix, id, ((Boolean) isChecked.run()).booleanValue())
                                    : ((Boolean) isChecked.run()).booleanValue();
                              if (store != null) {
                                 // The inverse of the current value is stored, so the next read
                                 // sees the toggled state; a current true stores false.
                                 store.putBoolean(prefix, id, !checked);
                              }
                              toggle.onClick.run();
                              if (toggle.dismissOnClick) {
                                 cancelAction.run();
                              }
                           }
                        } else if (item instanceof RadioMenuItem) {
                           RadioMenuItem radio = (RadioMenuItem) item;
                           String id = radio.id;
                           String label = (String) this.labels.get(id);
                           if (label == null) {
                              // Example: id "x" with no label in `labels` gives "radio_item_x".
                              label = "radio_item_".concat(id);
                           }
                           if (store != null) {
                              store.putFocusLabel(prefix, label, id);
                           }
                           radio.onClick.run();
                           if (radio.dismissOnClick) {
                              cancelAction.run();
                           }
                        } else if (item instanceof FeatureMenuItem) {
                           FeatureMenuItem featureItem = (FeatureMenuItem) item;
                           if (featureItem.enabled) {
                              // Feature items only trigger the gate for their id; they never run a
                              // click action or dismiss.
                              FeatureGate.trigger(featureItem.id);
                           }
                        } else if (item instanceof ExpandableMenuItem) {
                           String id = ((ExpandableMenuItem) item).id;
                           // Expandable items toggle their own id in the same selection set that
                           // group rows use, through `groupHandler`.
                           groupHandler.accept(selectedIds.contains(id) ? SetOps.minus(selectedIds, id) : SetOps.plus(selectedIds, id));
                        } else if (item instanceof SectionItem) {
                           ValueHandler itemHandler = this.itemHandler;
                           // `itemHandler` is optional; a section item with no handler is still
                           // reported as handled.
                           if (itemHandler != null) {
                              itemHandler.accept(item);
                           }
                        } else {
                           boolean isSelect = item instanceof SelectMenuItem;
                           ValueHandler radioHandler = this.radioHandler;
                           if (isSelect) {
                              SelectMenuItem select = (SelectMenuItem) item;
                              // The select id goes to `radioHandler` before the item's click
                              // action runs.
                              radioHandler.accept(select.id);
                              select.onClick.run();
                              if (select.dismissOnClick) {
                                 cancelAction.run();
                              }
                           } else if (item instanceof TitleInput) {
                              // Title inputs only forward their item id; they have no click or
                              // dismiss step.
                              radioHandler.accept(((TitleInput) item).itemId);
                           } else {
                              // A null item, or a type not listed above, makes the result false.
                              handled = false;
                           }
                        }
                     }
                  }
               } else {
                  handled = false;
               }
            }
         } else {
            handled = false;
         }
      }

      return handled;
   }
}
