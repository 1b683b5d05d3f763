/*
 * Bundles the contexts, runtime state, scraper coordinator, label and hidden-item providers and
 * scraper callbacks into one immutable value that can be passed and compared as a whole. Equality
 * uses three kinds of comparison: equals for the two contexts, reference identity for the state
 * holder, the coordinator and the three providers, and null-safe equality for the four callbacks.
 * hashCode and toString walk the fields in declaration order.
 */
package unnamed;

import android.content.Context;

public final class HomeScraperLaunchCoordinatorDeps {
   public final Context context;
   public final Context stableContext;
   public final UiStateHolder runtimeState;
   public final ScraperTaskCoordinator scraperTaskCoordinator;
   public final TabLabelProvider tabLabelForId;
   public final LauncherStateProvider hiddenRomIdsByTab;
   public final LauncherStateProvider hiddenAppPackageNames;
   public final Action onScraperCancelJobs;
   public final TabScraperRequest onRequestScraperForTab;
   public final NineArgFunction onRequestScraperForRom;
   public final ActionCallback onRequestScraperForAllTabs;

   /**
    * Stores every argument as given, and the constructor makes no null checks. hashCode calls
    * hashCode directly on nine of the eleven fields, so those must be non-null before it is used.
    */
   public HomeScraperLaunchCoordinatorDeps(Context context, Context stableContext, UiStateHolder runtimeState, ScraperTaskCoordinator scraperTaskCoordinator, TabLabelProvider tabLabelForId, LauncherStateProvider hiddenRomIdsByTab, LauncherStateProvider hiddenAppPackageNames, Action onScraperCancelJobs, TabScraperRequest onRequestScraperForTab, NineArgFunction onRequestScraperForRom, ActionCallback onRequestScraperForAllTabs) {
      this.context = context;
      this.stableContext = stableContext;
      this.runtimeState = runtimeState;
      this.scraperTaskCoordinator = scraperTaskCoordinator;
      this.tabLabelForId = tabLabelForId;
      this.hiddenRomIdsByTab = hiddenRomIdsByTab;
      this.hiddenAppPackageNames = hiddenAppPackageNames;
      this.onScraperCancelJobs = onScraperCancelJobs;
      this.onRequestScraperForTab = onRequestScraperForTab;
      this.onRequestScraperForRom = onRequestScraperForRom;
      this.onRequestScraperForAllTabs = onRequestScraperForAllTabs;
   }

   @Override
   public final String toString() {
      return "HomeScraperLaunchCoordinatorDeps(context=" + this.context + ", stableContext=" + this.stableContext + ", runtimeState=" + this.runtimeState + ", scraperTaskCoordinator=" + this.scraperTaskCoordinator + ", tabLabelForId=" + this.tabLabelForId + ", hiddenRomIdsByTab=" + this.hiddenRomIdsByTab + ", hiddenAppPackageNames=" + this.hiddenAppPackageNames + ", onScraperCancelJobs=" + this.onScraperCancelJobs + ", onRequestScraperForTab=" + this.onRequestScraperForTab + ", onRequestScraperForRom=" + this.onRequestScraperForRom + ", onRequestScraperForAllTabs=" + this.onRequestScraperForAllTabs + ")";
   }

   @Override
   public final int hashCode() {
      // Each step adds a field's hash to the running total and multiplies by 31. For runtimeState
      // and onScraperCancelJobs, the step is handed to ComposeUtil with the running total and 31.
      int result = this.context.hashCode() * 31;
      result = (this.stableContext.hashCode() + result) * 31;
      result = ComposeUtil.mixHash(this.runtimeState, result, 31);
      result = (this.scraperTaskCoordinator.hashCode() + result) * 31;
      result = (this.tabLabelForId.hashCode() + result) * 31;
      result = (this.hiddenRomIdsByTab.hashCode() + result) * 31;
      result = (this.hiddenAppPackageNames.hashCode() + result) * 31;
      result = ComposeUtil.combineHash(this.onScraperCancelJobs, result, 31);
      result = (this.onRequestScraperForTab.hashCode() + result) * 31;
      result = (this.onRequestScraperForRom.hashCode() + result) * 31;
      return this.onRequestScraperForAllTabs.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      // An instance always equals itself, which skips the field comparisons.
      if (this != other) {
         if (other instanceof HomeScraperLaunchCoordinatorDeps) {
            HomeScraperLaunchCoordinatorDeps deps = (HomeScraperLaunchCoordinatorDeps) other;
            // Only the contexts go through equals. If either differs, or the other object is of
            // another type, the result is false.
            if (this.context.equals(deps.context) && this.stableContext.equals(deps.stableContext)) {
               // From here on, the next five fields must be the very same objects, so two bundles
               // built from distinct but equivalent holders or providers compare unequal.
               if (this.runtimeState != deps.runtimeState) {
                  return false;
               }

               if (this.scraperTaskCoordinator != deps.scraperTaskCoordinator) {
                  return false;
               }

               if (this.tabLabelForId != deps.tabLabelForId) {
                  return false;
               }

               if (this.hiddenRomIdsByTab != deps.hiddenRomIdsByTab) {
                  return false;
               }

               if (this.hiddenAppPackageNames != deps.hiddenAppPackageNames) {
                  return false;
               }

               // The callbacks are compared last with null-safe equality, and all four must match
               // for a true result.
               if (Intrinsics.areEqual(this.onScraperCancelJobs, deps.onScraperCancelJobs) && Intrinsics.areEqual(this.onRequestScraperForTab, deps.onRequestScraperForTab) && Intrinsics.areEqual(this.onRequestScraperForRom, deps.onRequestScraperForRom) && Intrinsics.areEqual(this.onRequestScraperForAllTabs, deps.onRequestScraperForAllTabs)) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
