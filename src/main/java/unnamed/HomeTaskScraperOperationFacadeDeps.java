/*
 * Immutable record of everything one scraper operation needs. It holds two Android contexts, a
 * coroutine scope, the runtime, browser, selection, scraper and RetroAchievements state objects,
 * and a per-tab console id map. It also holds the callbacks for dialog closing, cancel-handler
 * registration, RetroAchievements hash work and the scraper requests and selections. The class
 * only stores these; callers read the fields directly. equals, hashCode and toString all cover the
 * same 27 fields in declaration order, so two bundles built from the same parts compare and hash
 * as equal values.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class HomeTaskScraperOperationFacadeDeps {
   /**
    * Stored without a null check; equals and hashCode call methods on it directly, so callers must
    * pass a non-null value.
    */
   public final Context context;
   public final Context stableContext;
   public final TaskScope coroutineScope;
   /**
    * Compared by identity in equals, unlike every other field, so an equal but distinct state
    * object makes two bundles unequal.
    */
   public final UiStateHolder runtimeState;
   public final BrowserUiState browserState;
   public final GameSelectionState selectionState;
   public final ScraperState scraperState;
   public final RetroAchievementsState retroAchievementsState;
   /**
    * Compared with Map.equals, so two distinct maps with the same entries still count as equal.
    */
   public final Map retroConsoleIdByTab;
   /**
    * Paired with unregisterActiveTaskCancelHandler; both are required non-null by the constructor.
    */
   public final Invokable registerActiveTaskCancelHandler;
   public final EventHandler unregisterActiveTaskCancelHandler;
   public final Action closeNewDialogs;
   public final Action clearTopLevelMenuIfVisible;
   public final Invokable onRetroAchievementsRegisterHashes;
   public final ConsoleDataCallback onRetroAchievementsPreloadConsoleData;
   public final RomFocusCallback onRetroAchievementsRomFocused;
   public final EventHandler onRetroHashRefreshKey;
   public final Action onScraperCancelJobs;
   public final TabScraperRequest onRequestScraperForTab;
   public final NineArgFunction onRequestScraperForRom;
   public final ActionCallback onRequestScraperForAllTabs;
   public final ActionCallback onRequestScraperForPlatformMedia;
   public final EventHandler onScraperSelection;
   public final EventHandler onScraperSkipSelection;
   public final Action onScraperDismissSelection;
   public final Invokable onScraperHasMetadata;
   public final Invokable onScraperClearRom;

   public HomeTaskScraperOperationFacadeDeps(Context context, Context stableContext, TaskScope coroutineScope, UiStateHolder runtimeState, BrowserUiState browserState, GameSelectionState selectionState, ScraperState scraperState, RetroAchievementsState retroAchievementsState, Map retroConsoleIdByTab, Invokable registerActiveTaskCancelHandler, EventHandler unregisterActiveTaskCancelHandler, Action closeNewDialogs, Action clearTopLevelMenuIfVisible, Invokable onRetroAchievementsRegisterHashes, ConsoleDataCallback onRetroAchievementsPreloadConsoleData, RomFocusCallback onRetroAchievementsRomFocused, EventHandler onRetroHashRefreshKey, Action onScraperCancelJobs, TabScraperRequest onRequestScraperForTab, NineArgFunction onRequestScraperForRom, ActionCallback onRequestScraperForAllTabs, ActionCallback onRequestScraperForPlatformMedia, EventHandler onScraperSelection, EventHandler onScraperSkipSelection, Action onScraperDismissSelection, Invokable onScraperHasMetadata, Invokable onScraperClearRom) {
      // Throws NullPointerException for a null state object or for any callback checked here.
      // context, stableContext, coroutineScope, runtimeState, retroConsoleIdByTab,
      // closeNewDialogs, clearTopLevelMenuIfVisible and onScraperSkipSelection are stored
      // unchecked, yet equals and hashCode dereference them, so callers must never pass null for
      // these.
      browserState.getClass();
      selectionState.getClass();
      scraperState.getClass();
      retroAchievementsState.getClass();
      registerActiveTaskCancelHandler.getClass();
      unregisterActiveTaskCancelHandler.getClass();
      onRetroAchievementsRegisterHashes.getClass();
      onRetroAchievementsPreloadConsoleData.getClass();
      onRetroAchievementsRomFocused.getClass();
      onRetroHashRefreshKey.getClass();
      onScraperCancelJobs.getClass();
      onRequestScraperForTab.getClass();
      onRequestScraperForRom.getClass();
      onRequestScraperForAllTabs.getClass();
      onRequestScraperForPlatformMedia.getClass();
      onScraperSelection.getClass();
      onScraperDismissSelection.getClass();
      onScraperHasMetadata.getClass();
      onScraperClearRom.getClass();
      // Fields are assigned as given with no copying, so the map and state objects stay shared
      // with the caller.
      this.context = context;
      this.stableContext = stableContext;
      this.coroutineScope = coroutineScope;
      this.runtimeState = runtimeState;
      this.browserState = browserState;
      this.selectionState = selectionState;
      this.scraperState = scraperState;
      this.retroAchievementsState = retroAchievementsState;
      this.retroConsoleIdByTab = retroConsoleIdByTab;
      this.registerActiveTaskCancelHandler = registerActiveTaskCancelHandler;
      this.unregisterActiveTaskCancelHandler = unregisterActiveTaskCancelHandler;
      this.closeNewDialogs = closeNewDialogs;
      this.clearTopLevelMenuIfVisible = clearTopLevelMenuIfVisible;
      this.onRetroAchievementsRegisterHashes = onRetroAchievementsRegisterHashes;
      this.onRetroAchievementsPreloadConsoleData = onRetroAchievementsPreloadConsoleData;
      this.onRetroAchievementsRomFocused = onRetroAchievementsRomFocused;
      this.onRetroHashRefreshKey = onRetroHashRefreshKey;
      this.onScraperCancelJobs = onScraperCancelJobs;
      this.onRequestScraperForTab = onRequestScraperForTab;
      this.onRequestScraperForRom = onRequestScraperForRom;
      this.onRequestScraperForAllTabs = onRequestScraperForAllTabs;
      this.onRequestScraperForPlatformMedia = onRequestScraperForPlatformMedia;
      this.onScraperSelection = onScraperSelection;
      this.onScraperSkipSelection = onScraperSkipSelection;
      this.onScraperDismissSelection = onScraperDismissSelection;
      this.onScraperHasMetadata = onScraperHasMetadata;
      this.onScraperClearRom = onScraperClearRom;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once without comparing any field.
      if (this != other) {
         if (!(other instanceof HomeTaskScraperOperationFacadeDeps)) {
            return false;
         }

         HomeTaskScraperOperationFacadeDeps that = (HomeTaskScraperOperationFacadeDeps)other;
         // Contexts, scope, the map, closeNewDialogs, clearTopLevelMenuIfVisible and
         // onScraperSkipSelection use their own equals; the state objects and most callbacks go
         // through EqualityChecks.areEqual instead.
         if (!this.context.equals(that.context)) {
            return false;
         }

         if (!this.stableContext.equals(that.stableContext)) {
            return false;
         }

         if (!this.coroutineScope.equals(that.coroutineScope)) {
            return false;
         }

         // Identity check: only the very same runtime state object matches.
         if (this.runtimeState != that.runtimeState) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.browserState, that.browserState)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.selectionState, that.selectionState)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.scraperState, that.scraperState)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.retroAchievementsState, that.retroAchievementsState)) {
            return false;
         }

         // Map contents are compared, not map identity.
         if (!this.retroConsoleIdByTab.equals(that.retroConsoleIdByTab)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.registerActiveTaskCancelHandler, that.registerActiveTaskCancelHandler)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.unregisterActiveTaskCancelHandler, that.unregisterActiveTaskCancelHandler)) {
            return false;
         }

         if (!this.closeNewDialogs.equals(that.closeNewDialogs)) {
            return false;
         }

         if (!this.clearTopLevelMenuIfVisible.equals(that.clearTopLevelMenuIfVisible)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRetroAchievementsRegisterHashes, that.onRetroAchievementsRegisterHashes)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRetroAchievementsPreloadConsoleData, that.onRetroAchievementsPreloadConsoleData)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRetroAchievementsRomFocused, that.onRetroAchievementsRomFocused)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRetroHashRefreshKey, that.onRetroHashRefreshKey)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onScraperCancelJobs, that.onScraperCancelJobs)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRequestScraperForTab, that.onRequestScraperForTab)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRequestScraperForRom, that.onRequestScraperForRom)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRequestScraperForAllTabs, that.onRequestScraperForAllTabs)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onRequestScraperForPlatformMedia, that.onRequestScraperForPlatformMedia)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onScraperSelection, that.onScraperSelection)) {
            return false;
         }

         // Called directly on this field, unlike its neighbours, which go through
         // EqualityChecks.areEqual.
         if (!this.onScraperSkipSelection.equals(that.onScraperSkipSelection)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onScraperDismissSelection, that.onScraperDismissSelection)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onScraperHasMetadata, that.onScraperHasMetadata)) {
            return false;
         }

         if (!EqualityChecks.areEqual(this.onScraperClearRom, that.onScraperClearRom)) {
            return false;
         }
      }

      // Reached by identity or when all 27 comparisons pass.
      return true;
   }

   @Override
   public final int hashCode() {
      // Accumulates each field's hash in the same order equals compares them, multiplying by 31
      // between steps. This keeps the Java rule that equal objects hash alike; a field added to
      // equals but not here would break map lookups.
      int hash = this.context.hashCode() * 31;
      int hash1 = (this.stableContext.hashCode() + hash) * 31;
      int hash2 = (this.coroutineScope.hashCode() + hash1) * 31;
      // The type-specific helpers in ComposeUtil, CommonUtils, StringUtils and MapHashing receive
      // the value, the running hash and the multiplier 31.
      int hash3 = ComposeUtil.mixRuntimeState(this.runtimeState, hash2, 31);
      int hash4 = ComposeUtil.mixBrowserState(this.browserState, hash3, 31);
      int hash5 = (this.selectionState.hashCode() + hash4) * 31;
      int hash6 = ComposeUtil.mixScraperState(this.scraperState, hash5, 31);
      int hash7 = StringUtils.mixObject(this.retroAchievementsState, hash6, 31);
      // Nested calls mix the map first, then registerActiveTaskCancelHandler, then
      // unregisterActiveTaskCancelHandler. mixInvokable takes the running hash and multiplier
      // before the value, unlike the other helpers.
      int hash8 = CommonUtils.mixHandler(ComposeUtil.mixInvokable(MapHashing.mix(this.retroConsoleIdByTab, hash7, 31), 31, this.registerActiveTaskCancelHandler), this.unregisterActiveTaskCancelHandler, 31);
      int hash9 = ComposeUtil.mixAction(this.closeNewDialogs, hash8, 31);
      int hash10 = ComposeUtil.mixInvokable(ComposeUtil.mixAction(this.clearTopLevelMenuIfVisible, hash9, 31), 31, this.onRetroAchievementsRegisterHashes);
      int hash11 = (this.onRetroAchievementsPreloadConsoleData.hashCode() + hash10) * 31;
      int hash12 = CommonUtils.mixHandler(ComposeUtil.mixRomFocusCallback(this.onRetroAchievementsRomFocused, hash11, 31), this.onRetroHashRefreshKey, 31);
      int hash13 = ComposeUtil.mixAction(this.onScraperCancelJobs, hash12, 31);
      int hash14 = (this.onRequestScraperForTab.hashCode() + hash13) * 31;
      int hash15 = (this.onRequestScraperForRom.hashCode() + hash14) * 31;
      int hash16 = (this.onRequestScraperForAllTabs.hashCode() + hash15) * 31;
      // Mixes onRequestScraperForPlatformMedia inline, then onScraperSelection, then
      // onScraperSkipSelection, matching their order in equals.
      int hash17 = CommonUtils.mixHandler(CommonUtils.mixHandler((this.onRequestScraperForPlatformMedia.hashCode() + hash16) * 31, this.onScraperSelection, 31), this.onScraperSkipSelection, 31);
      int hash18 = ComposeUtil.mixInvokable(ComposeUtil.mixAction(this.onScraperDismissSelection, hash17, 31), 31, this.onScraperHasMetadata);
      // The last field is added without a final multiply.
      return this.onScraperClearRom.hashCode() + hash18;
   }

   @Override
   public final String toString() {
      // Writes every field as name=value in declaration order. StringUtils.appendPair and
      // ComposeUtil.appendHandlers are each passed a value, a label, a second value and the next
      // label, so the label chain continues across them.
      StringBuilder builder = new StringBuilder("HomeTaskScraperOperationFacadeDeps(context=");
      builder.append(this.context);
      builder.append(", stableContext=");
      builder.append(this.stableContext);
      builder.append(", coroutineScope=");
      builder.append(this.coroutineScope);
      builder.append(", runtimeState=");
      builder.append(this.runtimeState);
      builder.append(", browserState=");
      builder.append(this.browserState);
      builder.append(", selectionState=");
      builder.append(this.selectionState);
      builder.append(", scraperState=");
      builder.append(this.scraperState);
      builder.append(", retroAchievementsState=");
      builder.append(this.retroAchievementsState);
      builder.append(", retroConsoleIdByTab=");
      builder.append(this.retroConsoleIdByTab);
      builder.append(", registerActiveTaskCancelHandler=");
      builder.append(this.registerActiveTaskCancelHandler);
      builder.append(", unregisterActiveTaskCancelHandler=");
      StringUtils.appendPair(builder, this.unregisterActiveTaskCancelHandler, ", closeNewDialogs=", this.closeNewDialogs, ", clearTopLevelMenuIfVisible=");
      builder.append(this.clearTopLevelMenuIfVisible);
      builder.append(", onRetroAchievementsRegisterHashes=");
      builder.append(this.onRetroAchievementsRegisterHashes);
      builder.append(", onRetroAchievementsPreloadConsoleData=");
      builder.append(this.onRetroAchievementsPreloadConsoleData);
      builder.append(", onRetroAchievementsRomFocused=");
      builder.append(this.onRetroAchievementsRomFocused);
      builder.append(", onRetroHashRefreshKey=");
      StringUtils.appendPair(builder, this.onRetroHashRefreshKey, ", onScraperCancelJobs=", this.onScraperCancelJobs, ", onRequestScraperForTab=");
      builder.append(this.onRequestScraperForTab);
      builder.append(", onRequestScraperForRom=");
      builder.append(this.onRequestScraperForRom);
      builder.append(", onRequestScraperForAllTabs=");
      builder.append(this.onRequestScraperForAllTabs);
      builder.append(", onRequestScraperForPlatformMedia=");
      builder.append(this.onRequestScraperForPlatformMedia);
      builder.append(", onScraperSelection=");
      ComposeUtil.appendHandlers(builder, this.onScraperSelection, ", onScraperSkipSelection=", this.onScraperSkipSelection, ", onScraperDismissSelection=");
      // Appends the last three fields and the closing parenthesis in one chain.
      return builder.append(this.onScraperDismissSelection).append(", onScraperHasMetadata=").append(this.onScraperHasMetadata).append(", onScraperClearRom=").append(this.onScraperClearRom)
            .append(")").toString();
   }
}
