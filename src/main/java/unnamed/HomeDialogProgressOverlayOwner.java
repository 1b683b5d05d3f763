/*
 * Bundle, in final fields, of the context, task scope, UI and scraper state and callbacks used by
 * the home dialog and progress overlay. equals, hashCode and toString cover all fifteen fields.
 * Equality compares runtimeState and homeIconScrapeDialog by reference and every other field by
 * value, so two bundles holding equal but distinct runtime states are not equal. hashCode folds
 * the fields in the same order that equals checks them.
 */
package unnamed;

import android.content.Context;

public final class HomeDialogProgressOverlayOwner {
   public final Context context;
   public final TaskScope coroutineScope;
   public final UiStateHolder runtimeState;
   public final ScraperState scraperState;
   public final HomeIconScrapeDialog homeIconScrapeDialog;
   public final boolean isAppsPopupVisible;
   public final Action1 onFocusOriginRecovery;
   public final ManualSearchDismissCallback openIisuSettingsFromDialogSystem;
   public final ManualSearchDismissCallback openThorSettingsFromDialogSystem;
   public final Action onShowDiscordOverlay;
   public final Invokable onScraperVisualAssetSelection;
   public final Action1 onScraperSkipSelection;
   public final Action1 onScraperCancelSelectionRun;
   public final ComposableFunction3 onApplySteamGridDbHomeIcon;
   public final Action onDismissHomeIconScrapeDialog;

   /**
    * References are stored as given. context, coroutineScope, homeIconScrapeDialog, both settings
    * callbacks and onDismissHomeIconScrapeDialog must be non-null, because equals or hashCode call
    * methods on them directly.
    */
   public HomeDialogProgressOverlayOwner(final Context context, final TaskScope coroutineScope, final UiStateHolder runtimeState, final ScraperState scraperState, final HomeIconScrapeDialog homeIconScrapeDialog, final boolean isAppsPopupVisible, final Action1 onFocusOriginRecovery, final ManualSearchDismissCallback openIisuSettingsFromDialogSystem, final ManualSearchDismissCallback openThorSettingsFromDialogSystem, final Action onShowDiscordOverlay, final Invokable onScraperVisualAssetSelection, final Action1 onScraperSkipSelection, final Action1 onScraperCancelSelectionRun, final ComposableFunction3 onApplySteamGridDbHomeIcon, final Action onDismissHomeIconScrapeDialog) {
      this.context = context;
      this.coroutineScope = coroutineScope;
      this.runtimeState = runtimeState;
      this.scraperState = scraperState;
      this.homeIconScrapeDialog = homeIconScrapeDialog;
      this.isAppsPopupVisible = isAppsPopupVisible;
      this.onFocusOriginRecovery = onFocusOriginRecovery;
      this.openIisuSettingsFromDialogSystem = openIisuSettingsFromDialogSystem;
      this.openThorSettingsFromDialogSystem = openThorSettingsFromDialogSystem;
      this.onShowDiscordOverlay = onShowDiscordOverlay;
      this.onScraperVisualAssetSelection = onScraperVisualAssetSelection;
      this.onScraperSkipSelection = onScraperSkipSelection;
      this.onScraperCancelSelectionRun = onScraperCancelSelectionRun;
      this.onApplySteamGridDbHomeIcon = onApplySteamGridDbHomeIcon;
      this.onDismissHomeIconScrapeDialog = onDismissHomeIconScrapeDialog;
   }

   @Override
   public final boolean equals(final Object other) {
      // The same instance is equal at once; otherwise fields are checked in turn and the first
      // mismatch returns false.
      if (this != other) {
         if (other instanceof HomeDialogProgressOverlayOwner) {
            HomeDialogProgressOverlayOwner owner = (HomeDialogProgressOverlayOwner) other;
            if (this.context.equals(owner.context) && this.coroutineScope.equals(owner.coroutineScope)) {
               // runtimeState is compared by identity, not with equals.
               if (this.runtimeState != owner.runtimeState) {
                  return false;
               }

               if (KotlinSupport.areEqual(this.scraperState, owner.scraperState)) {
                  // homeIconScrapeDialog is also compared by identity.
                  if (this.homeIconScrapeDialog != owner.homeIconScrapeDialog) {
                     return false;
                  }

                  // The boolean is checked before the callback comparisons, which use equals or
                  // areEqual.
                  if (this.isAppsPopupVisible == owner.isAppsPopupVisible
                        && KotlinSupport.areEqual(this.onFocusOriginRecovery, owner.onFocusOriginRecovery)
                        && this.openIisuSettingsFromDialogSystem.equals(owner.openIisuSettingsFromDialogSystem)
                        && this.openThorSettingsFromDialogSystem.equals(owner.openThorSettingsFromDialogSystem)
                        && KotlinSupport.areEqual(this.onShowDiscordOverlay, owner.onShowDiscordOverlay)
                        && KotlinSupport.areEqual(this.onScraperVisualAssetSelection, owner.onScraperVisualAssetSelection)
                        && KotlinSupport.areEqual(this.onScraperSkipSelection, owner.onScraperSkipSelection)
                        && KotlinSupport.areEqual(this.onScraperCancelSelectionRun, owner.onScraperCancelSelectionRun)
                        && KotlinSupport.areEqual(this.onApplySteamGridDbHomeIcon, owner.onApplySteamGridDbHomeIcon)
                        && KotlinSupport.areEqual(this.onDismissHomeIconScrapeDialog, owner.onDismissHomeIconScrapeDialog)) {
                     return true;
                  }
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Each step adds a field's hash to the running total and multiplies by 31, in equals order.
      // For a context hash c and scope hash s, the first two steps give c*31 and then (s +
      // c*31)*31.
      int result = this.context.hashCode() * 31;
      int withScope = (this.coroutineScope.hashCode() + result) * 31;
      // The helpers take their arguments in different orders. hashWithRuntimeState,
      // hashWithScraperState, hashWithAction and hashWithFunction3 take the value, the running
      // total, then 31. hashWithCallback takes the total, the value, then 31. hashWithBoolean and
      // hashWithInvokable take the total, 31, then the value.
      int withRuntime = HashHelpers.hashWithRuntimeState(this.runtimeState, withScope, 31);
      int withScraper = HashHelpers.hashWithScraperState(this.scraperState, withRuntime, 31);
      int withFocus = DataClassSupport.hashWithCallback(HashMixer.hashWithBoolean((this.homeIconScrapeDialog.hashCode() + withScraper) * 31, 31, this.isAppsPopupVisible), this.onFocusOriginRecovery, 31);
      int withIisu = (this.openIisuSettingsFromDialogSystem.hashCode() + withFocus) * 31;
      int withThor = (this.openThorSettingsFromDialogSystem.hashCode() + withIisu) * 31;
      int withCallbacks = DataClassSupport.hashWithCallback(DataClassSupport.hashWithCallback(HashHelpers.hashWithInvokable(HashHelpers.hashWithAction(this.onShowDiscordOverlay, withThor, 31), 31, this.onScraperVisualAssetSelection), this.onScraperSkipSelection, 31), this.onScraperCancelSelectionRun, 31);
      int withApply = HashHelpers.hashWithFunction3(this.onApplySteamGridDbHomeIcon, withCallbacks, 31);
      // The last field's hash is added without the final multiply by 31.
      return this.onDismissHomeIconScrapeDialog.hashCode() + withApply;
   }

   @Override
   public final String toString() {
      // The output lists every field as name=value in declaration order inside
      // HomeDialogProgressOverlayOwner(...).
      StringBuilder builder = new StringBuilder("HomeDialogProgressOverlayOwner(context=");
      builder.append(this.context);
      builder.append(", coroutineScope=");
      builder.append(this.coroutineScope);
      builder.append(", runtimeState=");
      builder.append(this.runtimeState);
      builder.append(", scraperState=");
      builder.append(this.scraperState);
      builder.append(", homeIconScrapeDialog=");
      builder.append(this.homeIconScrapeDialog);
      builder.append(", isAppsPopupVisible=");
      builder.append(this.isAppsPopupVisible);
      builder.append(", onFocusOriginRecovery=");
      builder.append(this.onFocusOriginRecovery);
      builder.append(", openIisuSettingsFromDialogSystem=");
      builder.append(this.openIisuSettingsFromDialogSystem);
      builder.append(", openThorSettingsFromDialogSystem=");
      builder.append(this.openThorSettingsFromDialogSystem);
      builder.append(", onShowDiscordOverlay=");
      builder.append(this.onShowDiscordOverlay);
      builder.append(", onScraperVisualAssetSelection=");
      // From here on, the helpers receive the values together with the labels that follow them, in
      // output order. A new field must therefore be placed into this sequence at the matching
      // spot.
      DataClassHelpers.appendPair(builder, this.onScraperVisualAssetSelection, ", onScraperSkipSelection=", this.onScraperSkipSelection, ", onScraperCancelSelectionRun=");
      return DataClassHelpers.appendLast(builder.append(this.onScraperCancelSelectionRun).append(", onApplySteamGridDbHomeIcon=").append(this.onApplySteamGridDbHomeIcon)
            .append(", onDismissHomeIconScrapeDialog="), this.onDismissHomeIconScrapeDialog, ")");
   }
}
