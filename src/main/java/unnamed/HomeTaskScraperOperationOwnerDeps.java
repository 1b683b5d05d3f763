/*
 * Bundles the collaborators a home task/scraper operation owner needs into one immutable value: an
 * Android context, several UI and scraper state holders, task routing, a background-task token, a
 * settings registry, a default menu title, three actions and a popup owner. equals compares some
 * fields by reference and others by value, so two bundles match only when they hold the very same
 * holder objects for the reference-compared fields. hashCode folds every field into one running
 * value with multiplier 31.
 */
package unnamed;

import android.content.Context;

public final class HomeTaskScraperOperationOwnerDeps {

    /**
     * Compared with equals and hashed by calling hashCode on it directly, so it must be non-null
     * for both.
     */
    public final Context context;

    /**
     * Compared by reference in equals.
     */
    public final UiStateHolder runtimeState;

    /**
     * Compared through EqualityChecks.areEqual and hashed through a dedicated helper.
     */
    public final BrowserUiState browserState;

    /**
     * Compared through EqualityChecks.areEqual and hashed through a dedicated helper.
     */
    public final ScraperState scraperState;

    /**
     * Compared through areEqual, but hashCode calls its hashCode directly, so hashing needs it
     * non-null.
     */
    public final GameSelectionState selectionState;

    /**
     * Compared by reference in equals.
     */
    public final QuickAccessWidgetState quickAccessWidgetState;

    /**
     * Compared through areEqual, and its hashCode is called directly.
     */
    public final HomeAppTabSelectionState appTabSelectionState;

    /**
     * Compared with equals and hashed directly, so it must be non-null.
     */
    public final RaTaskRouting taskRouting;
    /**
     * Compared numerically and folded into the hash through LongHelpers.mixLong.
     */
    public final long backgroundTaskUpdateToken;

    /**
     * Compared by reference; its hash step runs just before the title is mixed in.
     */
    public final SettingsRegistry callbacks;

    /**
     * Compared with equals on this instance's value, so it must be non-null.
     */
    public final String defaultContextMenuTitle;

    /**
     * Compared with equals on this instance's value, so it must be non-null.
     */
    public final Action closeNewDialogs;

    /**
     * Compared through areEqual and hashed through the action helper.
     */
    public final Action clearTopLevelMenuIfVisible;

    /**
     * Compared by reference, while hashCode calls its hashCode directly.
     */
    public final AppsPopupOwner appsPopupOwner;

    /**
     * Compared through areEqual; its hashCode is added as the final term, so hashing needs it
     * non-null.
     */
    public final Action persistUiSessionNow;

    public HomeTaskScraperOperationOwnerDeps(Context context, UiStateHolder runtimeState, BrowserUiState browserState, ScraperState scraperState, GameSelectionState selectionState, QuickAccessWidgetState quickAccessWidgetState, HomeAppTabSelectionState appTabSelectionState, RaTaskRouting taskRouting, long backgroundTaskUpdateToken, SettingsRegistry callbacks, String defaultContextMenuTitle, Action closeNewDialogs, Action clearTopLevelMenuIfVisible, AppsPopupOwner appsPopupOwner, Action persistUiSessionNow) {
        this.context = context;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.scraperState = scraperState;
        this.selectionState = selectionState;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.appTabSelectionState = appTabSelectionState;
        this.taskRouting = taskRouting;
        this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
        this.callbacks = callbacks;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.closeNewDialogs = closeNewDialogs;
        this.clearTopLevelMenuIfVisible = clearTopLevelMenuIfVisible;
        this.appsPopupOwner = appsPopupOwner;
        this.persistUiSessionNow = persistUiSessionNow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTaskScraperOperationOwnerDeps)) {
            return false;
        }
        HomeTaskScraperOperationOwnerDeps homeTaskScraperOperationOwnerDeps = (HomeTaskScraperOperationOwnerDeps) obj;
        // The checks short-circuit in declaration order, so the first differing field decides the
        // result and the later fields are not evaluated.
        if (!this.context.equals(homeTaskScraperOperationOwnerDeps.context) || this.runtimeState != homeTaskScraperOperationOwnerDeps.runtimeState || !EqualityChecks.areEqual(this.browserState, homeTaskScraperOperationOwnerDeps.browserState) || !EqualityChecks.areEqual(this.scraperState, homeTaskScraperOperationOwnerDeps.scraperState) || !EqualityChecks.areEqual(this.selectionState, homeTaskScraperOperationOwnerDeps.selectionState) || this.quickAccessWidgetState != homeTaskScraperOperationOwnerDeps.quickAccessWidgetState || !EqualityChecks.areEqual(this.appTabSelectionState, homeTaskScraperOperationOwnerDeps.appTabSelectionState) || !this.taskRouting.equals(homeTaskScraperOperationOwnerDeps.taskRouting) || this.backgroundTaskUpdateToken != homeTaskScraperOperationOwnerDeps.backgroundTaskUpdateToken || this.callbacks != homeTaskScraperOperationOwnerDeps.callbacks || !this.defaultContextMenuTitle.equals(homeTaskScraperOperationOwnerDeps.defaultContextMenuTitle) || !this.closeNewDialogs.equals(homeTaskScraperOperationOwnerDeps.closeNewDialogs) || !EqualityChecks.areEqual(this.clearTopLevelMenuIfVisible, homeTaskScraperOperationOwnerDeps.clearTopLevelMenuIfVisible) || this.appsPopupOwner != homeTaskScraperOperationOwnerDeps.appsPopupOwner || !EqualityChecks.areEqual(this.persistUiSessionNow, homeTaskScraperOperationOwnerDeps.persistUiSessionNow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the accumulator and multiplies by 31. For
        // example, a context hash of 2 starts the chain at 62, which the runtime-state helper then
        // extends.
        int hashCode = this.context.hashCode() * 31;
        int runtimeHash = HashParts.mixUiStateHolder(this.runtimeState, hashCode, 31);
        int browserHash = HashParts.mixBrowserUiState(this.browserState, runtimeHash, 31);
        int scraperHash = HashParts.mixScraperState(this.scraperState, browserHash, 31);
        int selectionHash = (this.selectionState.hashCode() + scraperHash) * 31;
        int widgetHash = HashSteps.mixObject(this.quickAccessWidgetState, selectionHash, 31);
        int tabHash = (this.appTabSelectionState.hashCode() + widgetHash) * 31;
        int routingHash = (this.taskRouting.hashCode() + tabHash) * 31;
        int tokenHash = LongHelpers.mixLong(this.backgroundTaskUpdateToken, routingHash, 31);
        int titleHash = HashCombiner.mixString(HashParts.mixSettingsRegistry(this.callbacks, tokenHash, 31), 31, this.defaultContextMenuTitle);
        int closeHash = HashParts.mixAction(this.closeNewDialogs, titleHash, 31);
        int clearHash = HashParts.mixAction(this.clearTopLevelMenuIfVisible, closeHash, 31);
        int popupHash = (this.appsPopupOwner.hashCode() + clearHash) * 31;
        // The last field is added without the trailing multiply, so the result is the accumulated
        // value plus persistUiSessionNow's hash.
        return this.persistUiSessionNow.hashCode() + popupHash;
    }

    @Override
    public final String toString() {
        // Every field is written with its label in declaration order, and each value goes through
        // StringBuilder.append's string conversion.
        StringBuilder sb = new StringBuilder("HomeTaskScraperOperationOwnerDeps(context=");
        sb.append(this.context);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", scraperState=");
        sb.append(this.scraperState);
        sb.append(", selectionState=");
        sb.append(this.selectionState);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", appTabSelectionState=");
        sb.append(this.appTabSelectionState);
        sb.append(", taskRouting=");
        sb.append(this.taskRouting);
        sb.append(", backgroundTaskUpdateToken=");
        sb.append(this.backgroundTaskUpdateToken);
        sb.append(", callbacks=");
        sb.append(this.callbacks);
        sb.append(", defaultContextMenuTitle=");
        sb.append(this.defaultContextMenuTitle);
        sb.append(", closeNewDialogs=");
        sb.append(this.closeNewDialogs);
        sb.append(", clearTopLevelMenuIfVisible=");
        sb.append(this.clearTopLevelMenuIfVisible);
        sb.append(", appsPopupOwner=");
        sb.append(this.appsPopupOwner);
        sb.append(", persistUiSessionNow=");
        sb.append(this.persistUiSessionNow);
        sb.append(")");
        return sb.toString();
    }
}
