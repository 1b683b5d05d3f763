/*
 * One Action that carries several deferred callbacks and picks one in invoke by the integer kind
 * set at construction. Each kind reads the index plus up to four untyped argument slots, and casts
 * them back to the types its case expects. The dedicated constructors fix kinds 2 to 6 and put
 * their arguments in the slots their case reads. Kinds 0 and 1 come only through the general
 * constructor. Input-style cases return a Boolean telling whether the event was handled, while
 * side-effect cases return the unit value.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public final class DeferredAction2 implements Action {
   /**
    * Selects the branch in invoke: 0 to 5 each have their own case, and every other value,
    * including 6, runs the history-trimming branch.
    */
   public final int kind;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final int index;
   public final Object fourthArg;

   public DeferredAction2(final int index, final Action1 onSelect, final String selectedId, final List ids, final List items) {
      this.kind = 2;
      this.secondArg = selectedId;
      this.firstArg = onSelect;
      this.thirdArg = ids;
      this.index = index;
      this.fourthArg = items;
   }

   /**
    * Slot contents must match the casts in the chosen kind's case, or invoke fails with a
    * ClassCastException.
    */
   public DeferredAction2(final int index, final int kind, final Object firstArg, final Object secondArg, final Object thirdArg, final Object fourthArg) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.index = index;
      this.fourthArg = fourthArg;
   }

   public DeferredAction2(final int index, final ThemeCreationState themeState, final String selectedId, final SelectionAction onSelect, final NavigationRoute route) {
      this.kind = 4;
      this.index = index;
      this.firstArg = themeState;
      this.secondArg = selectedId;
      this.thirdArg = onSelect;
      this.fourthArg = route;
   }

   /**
    * Kind 6 puts history in firstArg and the selection in thirdArg, which matches the casts in the
    * default branch.
    */
   public DeferredAction2(final int index, final MutableValue selection, final IntStateHolder focusState, final IntStateHolder indexState, final HistoryConfig history) {
      this.kind = 6;
      this.firstArg = history;
      this.index = index;
      this.secondArg = focusState;
      this.thirdArg = selection;
      this.fourthArg = indexState;
   }

   /**
    * Kind 5 puts onDone in firstArg and the callbacks in fourthArg, the reverse of their parameter
    * order, so this mapping must stay in step with case 5.
    */
   public DeferredAction2(final Action1 onIndex, final int index, final IisuSettingsCallbacks callbacks, final String themeId, final Action onDone) {
      this.kind = 5;
      this.thirdArg = onIndex;
      this.index = index;
      this.fourthArg = callbacks;
      this.secondArg = themeId;
      this.firstArg = onDone;
   }

   public DeferredAction2(final String selectedId, final List ids, final int index, final List items, final Map selections) {
      this.kind = 3;
      this.secondArg = selectedId;
      this.thirdArg = ids;
      this.index = index;
      this.firstArg = items;
      this.fourthArg = selections;
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      int index = this.index;
      switch (this.kind) {
         case 0: {
            Action action = (Action) this.firstArg;
            String selectedId = (String) this.secondArg;
            List ids = (List) this.thirdArg;
            ActionHandler handler = (ActionHandler) this.fourthArg;
            // While navigation is suppressed, only the action runs and the selection does not
            // change.
            if (FeatureGate.isNavigationSuppressed()) {
               action.invoke();
            } else if (selectedId == null) {
               // The target is the next index, capped at the last index of ids. With three ids and
               // index 1 it moves to 2. At index 2 the next index, 3, is past the end, so the
               // target stays 2, equals index, and nothing runs.
               int target = ListIndices.lastIndex(ids);
               int next = index + 1;
               if (next <= target) {
                  target = next;
               }

               if (target != index) {
                  handler.select(target);
                  action.invoke();
               }
            }

            // Case 0 reports the event as handled on every path, even when selectedId is non-null
            // and nothing runs.
            return Boolean.TRUE;
         }
         case 1: {
            LauncherLayoutStyle style = (LauncherLayoutStyle) this.firstArg;
            MenuEntry entry = (MenuEntry) this.secondArg;
            Action1 onIndex = (Action1) this.thirdArg;
            MutableValue pendingSelection = (MutableValue) this.fourthArg;
            // Only in scrape mode is the entry recorded as the pending selection, both locally and
            // in the shared holder. It must be enabled, its id must start with scraper_, and its
            // value must be null.
            if (style == LauncherLayoutStyle.ScrapeMode) {
               boolean enabled = entry.enabled;
               String id = entry.id;
               if (enabled && StringChecks.startsWith(id, "scraper_", false) && entry.value == null) {
                  pendingSelection.setValue(id);
                  SharedStateHolder.pendingId.setValue(id);
                  // The shared pending id expires 2000 ms later, measured on the uptime clock.
                  SharedStateHolder.pendingIdExpiresAt = SystemClock.uptimeMillis() + 2000L;
               }
            }

            // onIndex receives the index in every mode, after any pending id has been recorded.
            onIndex.invoke(index);
            return unit;
         }
         case 2: {
            String selectedId = (String) this.secondArg;
            Action1 onSelect = (Action1) this.firstArg;
            List ids = (List) this.thirdArg;
            List items = (List) this.fourthArg;
            boolean handled = false;
            // Locked input swallows the event: it is reported as handled and nothing is called.
            if (!FeatureGate.isInputLocked()) {
               if (selectedId != null) {
                  onSelect.invoke(selectedId);
                  handled = true;
               } else {
                  // An index outside ids yields null, so no item is looked up and the event stays
                  // unhandled.
                  String id = (String) CollectionUtils.getOrNull(index, ids);
                  ListItem item;
                  if (id != null) {
                     item = ScreenUtils.findItem(id, items);
                  } else {
                     item = null;
                  }

                  // Only a ToggleItem whose onActivate returns true counts as handled; every other
                  // item falls through as unhandled.
                  if (item instanceof ToggleItem && (Boolean) ((ToggleItem) item).spec.onActivate.invoke()) {
                     handled = true;
                  }
               }
            } else {
               handled = true;
            }

            return handled;
         }
         case 3: {
            String selectedId = (String) this.secondArg;
            List ids = (List) this.thirdArg;
            List items = (List) this.firstArg;
            Map selections = (Map) this.fourthArg;
            boolean handled = false;
            // Case 3 acts only when nothing is selected; with a selectedId present it returns
            // false.
            if (selectedId == null) {
               String id = (String) CollectionUtils.getOrNull(index, ids);
               if (id != null) {
                  KeyedItem found = UiHelpers.findEntry(id, items);
                  if (found instanceof ValueItem) {
                     ValueItem valueItem = (ValueItem) found;
                     Integer stored = (Integer) selections.get(valueItem.key);
                     int position = 0;
                     if (stored != null) {
                        int last = ListIndices.lastIndex(valueItem.options);
                        // The stored position is clamped to the option range, and an empty option
                        // list shrinks the range to 0..0. For example, a stored 7 with three
                        // options gives last 2 and position 2, and a missing entry gives 0.
                        position = MathUtil.clamp(stored, 0, last < 0 ? 0 : last);
                     }

                     handled = UiHelpers.selectOption(valueItem, position);
                  }
               }
            }

            return handled;
         }
         case 4: {
            ThemeCreationState themeState = (ThemeCreationState) this.firstArg;
            String selectedId = (String) this.secondArg;
            SelectionAction onSelect = (SelectionAction) this.thirdArg;
            NavigationRoute route = (NavigationRoute) this.fourthArg;
            boolean handled = false;
            // The event is swallowed as handled when input is locked. It is also swallowed when
            // the route is in the swipe icon cache, the index is 5 and canConsume returns true;
            // canConsume is called only after both earlier checks pass. Otherwise onSelect runs
            // only when selectedId is non-null.
            if (!FeatureGate.isInputLocked() && (!SwipeIconCache.contains(route) || index != 5 || !(Boolean) ((Action) themeState.callbacks.canConsume).invoke())) {
               if (selectedId != null) {
                  onSelect.run();
                  handled = true;
               }
            } else {
               handled = true;
            }

            return handled;
         }
         case 5: {
            Action1 onIndex = (Action1) this.thirdArg;
            IisuSettingsCallbacks callbacks = (IisuSettingsCallbacks) this.fourthArg;
            String themeId = (String) this.secondArg;
            Action onDone = (Action) this.firstArg;
            // The steps run in this order: report the index, delete the theme, refresh the theme
            // list, then signal completion.
            onIndex.invoke(index);
            callbacks.deleteTheme.invoke(themeId);
            callbacks.refreshThemes.invoke();
            onDone.invoke();
            return unit;
         }
         default: {
            HistoryConfig history = (HistoryConfig) this.firstArg;
            IntStateHolder focusState = (IntStateHolder) this.secondArg;
            MutableValue selection = (MutableValue) this.thirdArg;
            IntStateHolder indexState = (IntStateHolder) this.fourthArg;
            // keep is the number of history entries that remain. With five entries and index 1,
            // keep is 2, focus is cleared, and entries 4, 3 and 2 are removed.
            int size = history.size();
            int keep = index + 1;
            // Focus is cleared only when at least one entry will be removed.
            if (size > keep) {
               ComposeRenderer.clearFocus(focusState);
            }

            // Drop every history entry after the chosen index.
            while (history.size() > keep) {
               // Removing from the end each time leaves the indices of the kept entries unchanged.
               history.remove(history.size() - 1);
            }

            // Selection and index are restored from the trimmed history, so these calls must come
            // after the removal loop.
            ComposeRenderer.restoreState(history, selection);
            ComposeRenderer.restoreIndex(history, indexState);
            return unit;
         }
      }
   }
}
