/*
 * Immutable bundle of the contexts, scope, state holders, dialog helpers, flags and callbacks used
 * for routing on the home screen, with value-style equals, hashCode and toString. Equality mixes
 * two kinds of checks: runtimeState, callbacks and earlyActionOwners must be the same instances,
 * while every other field is compared by value. hashCode folds the fields in constructor order
 * with a multiplier of 31, partly through helper combiners, and toString prints every field in
 * that same order.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class HomeRetroAchievementsRoutingDeps {
    public final Context context;
    public final Context stableContext;
    public final nb1 coroutineScope;
    public final UiStateHolder runtimeState;
    public final BrowserState browserState;
    public final GameSelectionState selectionState;
    public final ScraperState scraperState;
    public final RetroAchievementsState retroAchievementsState;
    public final Map retroConsoleIdByTab;
    public final HomeIconScrapeDialog homeIconScrapeDialog;
    public final boolean hasSteamGridDbCredentials;
    public final boolean hasScraperVisualPrompt;
    public final SettingsRegistry callbacks;
    public final DialogRoutes dialogRoutes;
    public final RomSearchActions earlyActionOwners;
    public final wr2 onRetroHashRefreshKey;

    public HomeRetroAchievementsRoutingDeps(Context context, Context stableContext, nb1 coroutineScope, UiStateHolder runtimeState, BrowserState browserState, GameSelectionState selectionState, ScraperState scraperState, RetroAchievementsState retroAchievementsState, Map retroConsoleIdByTab, HomeIconScrapeDialog homeIconScrapeDialog, boolean hasSteamGridDbCredentials, boolean hasScraperVisualPrompt, SettingsRegistry callbacks, DialogRoutes dialogRoutes, RomSearchActions earlyActionOwners, wr2 onRetroHashRefreshKey) {
        // Each getClass call throws NullPointerException on a null argument, so these seven
        // arguments are required. The unchecked ones are not optional either: equals and hashCode
        // call methods directly on context, stableContext, coroutineScope, retroConsoleIdByTab,
        // earlyActionOwners and others, so a null there fails later.
        browserState.getClass();
        selectionState.getClass();
        scraperState.getClass();
        retroAchievementsState.getClass();
        homeIconScrapeDialog.getClass();
        dialogRoutes.getClass();
        onRetroHashRefreshKey.getClass();
        this.context = context;
        this.stableContext = stableContext;
        this.coroutineScope = coroutineScope;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.selectionState = selectionState;
        this.scraperState = scraperState;
        this.retroAchievementsState = retroAchievementsState;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.homeIconScrapeDialog = homeIconScrapeDialog;
        this.hasSteamGridDbCredentials = hasSteamGridDbCredentials;
        this.hasScraperVisualPrompt = hasScraperVisualPrompt;
        this.callbacks = callbacks;
        this.dialogRoutes = dialogRoutes;
        this.earlyActionOwners = earlyActionOwners;
        this.onRetroHashRefreshKey = onRetroHashRefreshKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomeRetroAchievementsRoutingDeps) {
                HomeRetroAchievementsRoutingDeps deps = (HomeRetroAchievementsRoutingDeps)other;
                // Checks run in field order and stop at the first mismatch. For example, a
                // different runtimeState instance returns false before any of the state objects
                // are compared.
                if (this.context.equals(deps.context) && this.stableContext.equals(deps.stableContext) && this.coroutineScope.equals(deps.coroutineScope)) {
                    // Reference comparison: two deps whose runtime holders are equal but separate
                    // instances are not equal.
                    if (this.runtimeState != deps.runtimeState) {
                        return false;
                    }

                    if (ye4.p(this.browserState, deps.browserState) && ye4.p(this.selectionState, deps.selectionState) && ye4.p(this.scraperState, deps.scraperState) && ye4.p(this.retroAchievementsState, deps.retroAchievementsState) && this.retroConsoleIdByTab.equals(deps.retroConsoleIdByTab) && ye4.p(this.homeIconScrapeDialog, deps.homeIconScrapeDialog) && this.hasSteamGridDbCredentials == deps.hasSteamGridDbCredentials && this.hasScraperVisualPrompt == deps.hasScraperVisualPrompt) {
                        // callbacks, like earlyActionOwners below, must be the very same instance.
                        if (this.callbacks != deps.callbacks) {
                            return false;
                        }

                        if (ye4.p(this.dialogRoutes, deps.dialogRoutes)) {
                            if (this.earlyActionOwners != deps.earlyActionOwners) {
                                return false;
                            }

                            if (ye4.p(this.onRetroHashRefreshKey, deps.onRetroHashRefreshKey)) {
                                return true;
                            }
                        }

                        return false;
                    }

                    return false;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash to the running total and multiplies by 31; the
        // final field is added without a further multiply. Any field added or reordered must be
        // changed here and in equals together, or equal objects could hash differently.
        int contextHash = this.context.hashCode() * 31;
        int stableContextHash = (this.stableContext.hashCode() + contextHash) * 31;
        int scopeHash = (this.coroutineScope.hashCode() + stableContextHash) * 31;
        int runtimeHash = DataClassSupport.combineStateHolder(this.runtimeState, scopeHash, 31);
        int browserHash = DataClassSupport.combineBrowserState(this.browserState, runtimeHash, 31);
        int selectionHash = (this.selectionState.hashCode() + browserHash) * 31;
        int scraperHash = DataClassSupport.combineScraperState(this.scraperState, selectionHash, 31);
        int achievementsHash = HashSupport.combineAchievementsState(this.retroAchievementsState, scraperHash, 31);
        int consoleIdsHash = ValueSupport.combineMap(this.retroConsoleIdByTab, achievementsHash, 31);
        // The dialog's hash is folded first, then the two flags in constructor order.
        int flagsHash = ValueSupport.combineBoolean(ValueSupport.combineBoolean((this.homeIconScrapeDialog.hashCode() + consoleIdsHash) * 31, 31, this.hasSteamGridDbCredentials), 31, this.hasScraperVisualPrompt);
        int callbacksHash = DataClassSupport.combineRegistry(this.callbacks, flagsHash, 31);
        int dialogRoutesHash = (this.dialogRoutes.hashCode() + callbacksHash) * 31;
        int earlyActionsHash = (this.earlyActionOwners.hashCode() + dialogRoutesHash) * 31;
        return this.onRetroHashRefreshKey.hashCode() + earlyActionsHash;
    }

    @Override
    public String toString() {
        var context = this.context;
        var stableContext = this.stableContext;
        var coroutineScope = this.coroutineScope;
        var runtimeState = this.runtimeState;
        var browserState = this.browserState;
        var selectionState = this.selectionState;
        var scraperState = this.scraperState;
        var retroAchievementsState = this.retroAchievementsState;
        var retroConsoleIdByTab = this.retroConsoleIdByTab;
        var homeIconScrapeDialog = this.homeIconScrapeDialog;
        var hasSteamGridDbCredentials = this.hasSteamGridDbCredentials;
        boolean hasScraperVisualPrompt = this.hasScraperVisualPrompt;
        var callbacks = this.callbacks;
        var dialogRoutes = this.dialogRoutes;
        var earlyActionOwners = this.earlyActionOwners;
        var onRetroHashRefreshKey = this.onRetroHashRefreshKey;
        StringBuilder builder = new StringBuilder();

        // The printed prefix is this literal text, so a search through logs has to use it rather
        // than the class name.
        builder.append("HomeRetroAchievementsTaskRoutingOwnerDeps(context=");
        builder.append(context);
        builder.append(", stableContext=");
        builder.append(stableContext);
        builder.append(", coroutineScope=");
        builder.append(coroutineScope);
        builder.append(", runtimeState=");
        builder.append(runtimeState);
        builder.append(", browserState=");
        builder.append(browserState);
        builder.append(", selectionState=");
        builder.append(selectionState);
        builder.append(", scraperState=");
        builder.append(scraperState);
        builder.append(", retroAchievementsState=");
        builder.append(retroAchievementsState);
        builder.append(", retroConsoleIdByTab=");
        builder.append(retroConsoleIdByTab);
        builder.append(", homeIconScrapeDialog=");
        builder.append(homeIconScrapeDialog);
        builder.append(", hasSteamGridDbCredentials=");
        // The helper writes both flags with their labels between them and ends with the callbacks
        // label, which is why callbacks is appended next with no label of its own.
        ValueSupport.appendBooleanPair(", hasScraperVisualPrompt=", ", callbacks=", builder, hasSteamGridDbCredentials, hasScraperVisualPrompt);
        builder.append(callbacks);
        builder.append(", dialogRoutes=");
        builder.append(dialogRoutes);
        builder.append(", earlyActionOwners=");
        builder.append(earlyActionOwners);
        builder.append(", onRetroHashRefreshKey=");
        builder.append(onRetroHashRefreshKey);
        builder.append(")");
        return builder.toString();
    }
}
