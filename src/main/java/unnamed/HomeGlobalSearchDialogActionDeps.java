/*
 * Bundles everything the home global search dialog's actions need into one immutable value: the
 * Android context, runtime, session and browser state, console ids per tab, search data, the
 * external-display flag, a sound controller, and a long list of callbacks for focus, activation,
 * navigation, quick-access placement and session persistence. The constructor null-checks most
 * arguments through getClass(); homeGlobalSearchData and globalSearchNavigationCoordinator are
 * left unchecked. It then assigns every field once, and none can be reassigned. equals, hashCode
 * and toString all walk the fields in declaration order, and equals and hashCode use the same set
 * of fields.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class HomeGlobalSearchDialogActionDeps {
    public final Context context;
    public final UiStateHolder runtimeState;
    public final GlobalSearchSessionState sessionState;
    public final BrowserState browserState;
    /**
     * Raw Map, so its key and value types are not checked at compile time; it must be non-null,
     * but an empty map is accepted.
     */
    public final Map retroConsoleIdByTab;
    /**
     * May be null: the constructor skips it, and hashCode uses 0 in its place.
     */
    public final HomeGlobalSearchData homeGlobalSearchData;
    public final RaRegisteredRomSearchData raRegisteredRomSearchData;
    /**
     * Also may be null; the constructor does not check it, and hashCode substitutes 0 when it is
     * missing.
     */
    public final DialogOwner globalSearchNavigationCoordinator;
    /**
     * The only primitive field, so it needs no null check, and equals compares it directly with
     * ==.
     */
    public final boolean isOnExternalDisplay;
    public final TextFieldNode uiSoundController;
    public final Action defaultContextMenuTitle;
    public final Action dismissGlobalSearchDialog;
    public final wr2 handleRomFocused;
    public final wr2 handleRomActivated;
    public final wr2 handleAppFocused;
    public final wr2 handleAppActivated;
    public final wr2 handleCollectionSelected;
    public final wr2 beginRomCategoryEntry;
    public final wr2 requestSectionTransitionPerformanceBoost;
    public final wr2 requestPrimarySection;
    public final wr2 onTabSelected;
    public final Invokable onUpdateHomeIisuWidgetRetroAchievementsRom;
    public final wr2 showUnsupportedRetroAchievementsWidget;
    public final ComposableFunction3 onPlaceHomeShortcut;
    public final wr2 onUpdateHomeQuickAccessPlacements;
    public final wr2 setQuickAccessLastFocusedKey;
    public final wr2 setQuickAccessRestoreFocusKey;
    public final Action bumpQuickAccessFocusSignal;
    public final Invokable focusPlacedHomeSlot;
    public final Action persistUiSessionNow;

    /**
     * Any null among the checked arguments throws before a single field is set, so a failed call
     * never produces an instance. The two unchecked arguments, homeGlobalSearchData and
     * globalSearchNavigationCoordinator, are the only ones hashCode guards against null.
     */
    public HomeGlobalSearchDialogActionDeps(Context context, UiStateHolder runtimeState, GlobalSearchSessionState sessionState, BrowserState browserState, Map retroConsoleIdByTab, HomeGlobalSearchData homeGlobalSearchData, RaRegisteredRomSearchData raRegisteredRomSearchData, DialogOwner globalSearchNavigationCoordinator, boolean isOnExternalDisplay, TextFieldNode uiSoundController, Action defaultContextMenuTitle, Action dismissGlobalSearchDialog, wr2 handleRomFocused, wr2 handleRomActivated, wr2 handleAppFocused, wr2 handleAppActivated, wr2 handleCollectionSelected, wr2 beginRomCategoryEntry, wr2 requestSectionTransitionPerformanceBoost, wr2 requestPrimarySection, wr2 onTabSelected, Invokable onUpdateHomeIisuWidgetRetroAchievementsRom, wr2 showUnsupportedRetroAchievementsWidget, ComposableFunction3 onPlaceHomeShortcut, wr2 onUpdateHomeQuickAccessPlacements, wr2 setQuickAccessLastFocusedKey, wr2 setQuickAccessRestoreFocusKey, Action bumpQuickAccessFocusSignal, Invokable focusPlacedHomeSlot, Action persistUiSessionNow) {
        // Each bare getClass() call is made only for its side effect: on a null reference it
        // throws NullPointerException.
        context.getClass();
        runtimeState.getClass();
        sessionState.getClass();
        browserState.getClass();
        retroConsoleIdByTab.getClass();
        raRegisteredRomSearchData.getClass();
        uiSoundController.getClass();
        defaultContextMenuTitle.getClass();
        dismissGlobalSearchDialog.getClass();
        handleRomFocused.getClass();
        // Instead of five separate getClass() calls, the five callbacks from handleRomActivated to
        // beginRomCategoryEntry are handed to one helper call at this point.
        DataClassUtils.checkCallbacks(handleRomActivated, handleAppFocused, handleAppActivated, handleCollectionSelected, beginRomCategoryEntry);
        requestSectionTransitionPerformanceBoost.getClass();
        requestPrimarySection.getClass();
        onTabSelected.getClass();
        onUpdateHomeIisuWidgetRetroAchievementsRom.getClass();
        showUnsupportedRetroAchievementsWidget.getClass();
        onPlaceHomeShortcut.getClass();
        onUpdateHomeQuickAccessPlacements.getClass();
        setQuickAccessLastFocusedKey.getClass();
        setQuickAccessRestoreFocusKey.getClass();
        bumpQuickAccessFocusSignal.getClass();
        focusPlacedHomeSlot.getClass();
        persistUiSessionNow.getClass();
        // Fields are assigned only after every check above has passed. Reordering the checks after
        // the assignments would not change the outcome, because a throw still aborts construction.
        this.context = context;
        this.runtimeState = runtimeState;
        this.sessionState = sessionState;
        this.browserState = browserState;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.homeGlobalSearchData = homeGlobalSearchData;
        this.raRegisteredRomSearchData = raRegisteredRomSearchData;
        this.globalSearchNavigationCoordinator = globalSearchNavigationCoordinator;
        this.isOnExternalDisplay = isOnExternalDisplay;
        this.uiSoundController = uiSoundController;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.dismissGlobalSearchDialog = dismissGlobalSearchDialog;
        this.handleRomFocused = handleRomFocused;
        this.handleRomActivated = handleRomActivated;
        this.handleAppFocused = handleAppFocused;
        this.handleAppActivated = handleAppActivated;
        this.handleCollectionSelected = handleCollectionSelected;
        this.beginRomCategoryEntry = beginRomCategoryEntry;
        this.requestSectionTransitionPerformanceBoost = requestSectionTransitionPerformanceBoost;
        this.requestPrimarySection = requestPrimarySection;
        this.onTabSelected = onTabSelected;
        this.onUpdateHomeIisuWidgetRetroAchievementsRom = onUpdateHomeIisuWidgetRetroAchievementsRom;
        this.showUnsupportedRetroAchievementsWidget = showUnsupportedRetroAchievementsWidget;
        this.onPlaceHomeShortcut = onPlaceHomeShortcut;
        this.onUpdateHomeQuickAccessPlacements = onUpdateHomeQuickAccessPlacements;
        this.setQuickAccessLastFocusedKey = setQuickAccessLastFocusedKey;
        this.setQuickAccessRestoreFocusKey = setQuickAccessRestoreFocusKey;
        this.bumpQuickAccessFocusSignal = bumpQuickAccessFocusSignal;
        this.focusPlacedHomeSlot = focusPlacedHomeSlot;
        this.persistUiSessionNow = persistUiSessionNow;
    }

    /**
     * Returns true at once for the same instance and false for any object that is not this type.
     * Otherwise it ANDs the per-field comparisons in declaration order and stops at the first
     * field that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeGlobalSearchDialogActionDeps)) {
            return false;
        }
        HomeGlobalSearchDialogActionDeps ra = (HomeGlobalSearchDialogActionDeps) other;
        // The coordinator is compared by identity (==) while the other fields are compared by
        // value.
        return ye4.p(this.context, ra.context) && ye4.p(this.runtimeState, ra.runtimeState) && ye4.p(this.sessionState, ra.sessionState) && ye4.p(this.browserState, ra.browserState) && ye4.p(this.retroConsoleIdByTab, ra.retroConsoleIdByTab) && ye4.p(this.homeGlobalSearchData, ra.homeGlobalSearchData) && ye4.p(this.raRegisteredRomSearchData, ra.raRegisteredRomSearchData) && this.globalSearchNavigationCoordinator == ra.globalSearchNavigationCoordinator && this.isOnExternalDisplay == ra.isOnExternalDisplay && ye4.p(this.uiSoundController, ra.uiSoundController) && ye4.p(this.defaultContextMenuTitle, ra.defaultContextMenuTitle) && ye4.p(this.dismissGlobalSearchDialog, ra.dismissGlobalSearchDialog) && ye4.p(this.handleRomFocused, ra.handleRomFocused) && ye4.p(this.handleRomActivated, ra.handleRomActivated) && ye4.p(this.handleAppFocused, ra.handleAppFocused) && ye4.p(this.handleAppActivated, ra.handleAppActivated) && ye4.p(this.handleCollectionSelected, ra.handleCollectionSelected) && ye4.p(this.beginRomCategoryEntry, ra.beginRomCategoryEntry) && ye4.p(this.requestSectionTransitionPerformanceBoost, ra.requestSectionTransitionPerformanceBoost) && ye4.p(this.requestPrimarySection, ra.requestPrimarySection) && ye4.p(this.onTabSelected, ra.onTabSelected) && ye4.p(this.onUpdateHomeIisuWidgetRetroAchievementsRom, ra.onUpdateHomeIisuWidgetRetroAchievementsRom) && ye4.p(this.showUnsupportedRetroAchievementsWidget, ra.showUnsupportedRetroAchievementsWidget) && ye4.p(this.onPlaceHomeShortcut, ra.onPlaceHomeShortcut) && ye4.p(this.onUpdateHomeQuickAccessPlacements, ra.onUpdateHomeQuickAccessPlacements) && ye4.p(this.setQuickAccessLastFocusedKey, ra.setQuickAccessLastFocusedKey) && ye4.p(this.setQuickAccessRestoreFocusKey, ra.setQuickAccessRestoreFocusKey) && ye4.p(this.bumpQuickAccessFocusSignal, ra.bumpQuickAccessFocusSignal) && ye4.p(this.focusPlacedHomeSlot, ra.focusPlacedHomeSlot) && ye4.p(this.persistUiSessionNow, ra.persistUiSessionNow);
    }

    /**
     * Builds the usual 31-based polynomial hash by threading a running value through each field in
     * declaration order. Each helper receives the running hash and the multiplier 31. int overflow
     * simply wraps, which is harmless for hashing.
     */
    public int hashCode() {
        // The first term seeds the chain. For example, a context hash of 2 gives 62 here.
        int contextHash = this.context.hashCode() * 31;
        int runtimeStateHash = ComposeUtil.hashUiState(this.runtimeState, contextHash, 31);
        int sessionStateHash = (this.sessionState.hashCode() + runtimeStateHash) * 31;
        int browserStateHash = ComposeUtil.hashBrowserState(this.browserState, sessionStateHash, 31);
        int consoleIdsHash = HashCombiner.hashMap(this.retroConsoleIdByTab, browserStateHash, 31);
        // A null homeGlobalSearchData contributes 0. For example, with consoleIdsHash = 5 the
        // result is (0 + 5) * 31 = 155.
        int searchDataHash = ((this.homeGlobalSearchData == null ? 0 : this.homeGlobalSearchData.hashCode()) + consoleIdsHash) * 31;
        int romSearchDataHash = (this.raRegisteredRomSearchData.hashCode() + searchDataHash) * 31;
        // The coordinator's hash, or 0 when it is null, is folded in before the boolean. Because
        // equals requires the very same coordinator object, equal bundles always produce the same
        // coordinator term here.
        int externalDisplayHash = HashCombiner.hashBoolean(((this.globalSearchNavigationCoordinator == null ? 0 : this.globalSearchNavigationCoordinator.hashCode()) + romSearchDataHash) * 31, 31, this.isOnExternalDisplay);
        int soundControllerHash = (this.uiSoundController.hashCode() + externalDisplayHash) * 31;
        int menuTitleHash = ComposeUtil.hashAction(this.defaultContextMenuTitle, soundControllerHash, 31);
        // The nesting is read from the inside out: the innermost call folds
        // dismissGlobalSearchDialog into menuTitleHash. Each outer layer then adds the next
        // callback, up to showUnsupportedRetroAchievementsWidget. Moving a field changes every
        // hash value.
        int callbacksHash = CommonUtils.hashCallback(ComposeUtil.hashInvokable(CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(ComposeUtil.hashAction(this.dismissGlobalSearchDialog, menuTitleHash, 31), this.handleRomFocused, 31), this.handleRomActivated, 31), this.handleAppFocused, 31), this.handleAppActivated, 31), this.handleCollectionSelected, 31), this.beginRomCategoryEntry, 31), this.requestSectionTransitionPerformanceBoost, 31), this.requestPrimarySection, 31), this.onTabSelected, 31), 31, this.onUpdateHomeIisuWidgetRetroAchievementsRom), this.showUnsupportedRetroAchievementsWidget, 31);
        int quickAccessHash = CommonUtils.hashCallback(CommonUtils.hashCallback(CommonUtils.hashCallback(ComposeUtil.hashComposable(this.onPlaceHomeShortcut, callbacksHash, 31), this.onUpdateHomeQuickAccessPlacements, 31), this.setQuickAccessLastFocusedKey, 31), this.setQuickAccessRestoreFocusKey, 31);
        int focusHash = ComposeUtil.hashInvokable(ComposeUtil.hashAction(this.bumpQuickAccessFocusSignal, quickAccessHash, 31), 31, this.focusPlacedHomeSlot);
        // The last field is added without a trailing multiplication by 31, which closes the
        // polynomial.
        return this.persistUiSessionNow.hashCode() + focusHash;
    }

    /**
     * Produces "HomeGlobalSearchDialogActionDeps(name=value, ...)" with the fields in declaration
     * order, so the output lines up with the constructor's parameter list.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("HomeGlobalSearchDialogActionDeps(context=");
        sb.append(this.context);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", sessionState=");
        sb.append(this.sessionState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", retroConsoleIdByTab=");
        sb.append(this.retroConsoleIdByTab);
        sb.append(", homeGlobalSearchData=");
        sb.append(this.homeGlobalSearchData);
        sb.append(", raRegisteredRomSearchData=");
        sb.append(this.raRegisteredRomSearchData);
        sb.append(", globalSearchNavigationCoordinator=");
        sb.append(this.globalSearchNavigationCoordinator);
        sb.append(", isOnExternalDisplay=");
        sb.append(this.isOnExternalDisplay);
        sb.append(", uiSoundController=");
        sb.append(this.uiSoundController);
        sb.append(", defaultContextMenuTitle=");
        // The helper receives both actions plus the labels for dismissGlobalSearchDialog and
        // handleRomFocused. That is why the next line appends handleRomFocused's value with no
        // label of its own.
        CommonUtils.appendActions(this.defaultContextMenuTitle, this.dismissGlobalSearchDialog, ", dismissGlobalSearchDialog=", ", handleRomFocused=", sb);
        sb.append(this.handleRomFocused);
        sb.append(", handleRomActivated=");
        sb.append(this.handleRomActivated);
        sb.append(", handleAppFocused=");
        sb.append(this.handleAppFocused);
        sb.append(", handleAppActivated=");
        sb.append(this.handleAppActivated);
        sb.append(", handleCollectionSelected=");
        sb.append(this.handleCollectionSelected);
        sb.append(", beginRomCategoryEntry=");
        sb.append(this.beginRomCategoryEntry);
        sb.append(", requestSectionTransitionPerformanceBoost=");
        sb.append(this.requestSectionTransitionPerformanceBoost);
        sb.append(", requestPrimarySection=");
        sb.append(this.requestPrimarySection);
        sb.append(", onTabSelected=");
        sb.append(this.onTabSelected);
        sb.append(", onUpdateHomeIisuWidgetRetroAchievementsRom=");
        sb.append(this.onUpdateHomeIisuWidgetRetroAchievementsRom);
        sb.append(", showUnsupportedRetroAchievementsWidget=");
        sb.append(this.showUnsupportedRetroAchievementsWidget);
        sb.append(", onPlaceHomeShortcut=");
        sb.append(this.onPlaceHomeShortcut);
        sb.append(", onUpdateHomeQuickAccessPlacements=");
        // The helper is passed the labels up to setQuickAccessRestoreFocusKey. The following
        // helper call therefore starts with that field's value.
        ComposeUtil.appendCallbacks(sb, this.onUpdateHomeQuickAccessPlacements, ", setQuickAccessLastFocusedKey=", this.setQuickAccessLastFocusedKey, ", setQuickAccessRestoreFocusKey=");
        // This call ends by writing the focusPlacedHomeSlot label, so only the value is appended
        // next.
        DataClassUtils.appendCallbackAndAction(sb, this.setQuickAccessRestoreFocusKey, ", bumpQuickAccessFocusSignal=", this.bumpQuickAccessFocusSignal, ", focusPlacedHomeSlot=");
        sb.append(this.focusPlacedHomeSlot);
        sb.append(", persistUiSessionNow=");
        sb.append(this.persistUiSessionNow);
        sb.append(")");
        return sb.toString();
    }
}
