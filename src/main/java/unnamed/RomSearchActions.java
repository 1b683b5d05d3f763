/*
 * Search and entry-list actions over shared RomSearchDependencies. They update the draft query and
 * reset the home dialog menu out of section or hint modes. They also save non-blank entries, then
 * release the theme lock and run a follow-up callback.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class RomSearchActions {
   public final RomSearchDependencies state;

   public RomSearchActions(RomSearchDependencies state) {
      this.state = state;
   }

   public final void updateDraft(String text) {
      RomSearchDependencies state = this.state;
      UiStateHolder uiState = state.uiState;
      lh5 draftState = uiState.romSearchDraftState;
      // A missing draft state is reported by ye4.n0 with the field name, then throw null raises
      // NullPointerException, so the draft state must be set before the first update.
      if (draftState == null) {
         ye4.n0("romSearchDraftState");
         throw null;
      } else {
         draftState.setValue(text);
         state.libraryState.setDraft(text);
         // Search counts as active only for non-blank text, so typing only spaces leaves it
         // inactive.
         uiState.getIsSearchActiveState().setValue(!StringUtils2.isBlank(text));
         uiState.getContextMenuJustClosedState().setValue(Boolean.TRUE);
      }
   }

   public final void clearQueryState() {
      UiStateHolder state = this.state.uiState;
      // Only a SectionScope menu is reset to FallbackScope; any other menu value is left as is.
      if (state.getHomeDialogMenuState().getValue() instanceof SectionScope) {
         state.getHomeDialogMenuState().setValue(FallbackScope.INSTANCE);
      }
   }

   public final void closeSearchState() {
      RomSearchDependencies state = this.state;
      state.queryController.clear();
      state.hintsController.clear();
      UiStateHolder uiState = state.uiState;
      // Both controllers are cleared first, but the menu falls back only when it is in
      // SearchHintsQueryMode.
      if (uiState.getHomeDialogMenuState().getValue() instanceof SearchHintsQueryMode) {
         uiState.getHomeDialogMenuState().setValue(FallbackScope.INSTANCE);
      }
   }

   public final void persistNonBlankEntries() {
      RomSearchDependencies state = this.state;
      Context context = state.context;
      Iterable entries = state.entrySource.entries;
      ArrayList entries1 = new ArrayList();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         ListEntry entry = (ListEntry)iterator.next();
         String selectedEntry = entry.value;
         // Blank values become null and are skipped, so only non-blank strings reach the two
         // stores.
         if (StringUtils2.isBlank(selectedEntry)) {
            selectedEntry = null;
         }

         if (selectedEntry != null) {
            entries1.add(selectedEntry);
         }
      }

      // The stores are written only when a value remains; the cache invalidation, lock release and
      // afterPersist still run for an empty result.
      if (!entries1.isEmpty()) {
         AppScope appScope = RecentEntryStore.scope;
         RecentEntryStore.save(context, entries1);
         RecentEntryIndex.save(context, entries1);
      }

      EntryCache.invalidate();
      hz7 lockState = ThemeLockHolder.lockState;
      ThemeLockHolder.release();
      state.afterPersist.run();
   }
}
