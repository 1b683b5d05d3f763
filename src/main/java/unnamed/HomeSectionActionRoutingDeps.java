/*
 * Immutable bundle of the state holders, owners, maps and callbacks that home-section action
 * routing works with, built in one constructor call and then passed around as a single value.
 * equals, hashCode and toString each cover all 38 fields in constructor order. Some fields are
 * compared by reference and others through equals, and that choice decides whether a fresh but
 * equal-looking object counts as a different bundle.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Objects;

public final class HomeSectionActionRoutingDeps {
    /**
     * This field and four other function fields are checked together by
     * DataClassHelpers.requireAllNonNull in the constructor, not by their own requireNonNull.
     */
    public final ValueFunction beginRomCategoryEntry;
    /**
     * Compared by reference in equals and hashed through ValueHelpers.combineCallbacks; the
     * constructor does not null-check it.
     */
    public final SettingsRegistry callbacks;
    public final CategoryBrowserRoutingOwner categoryBrowserRoutingOwner;
    /**
     * Compared with its own equals and hashed with its own hashCode, so it must be non-null for
     * those calls even though the constructor does not check it.
     */
    public final TextFieldNode uiSoundController;
    /**
     * Null-checked at construction, compared through ObjectChecks.areEqual and hashed via
     * ValueHelpers.combineBrowser.
     */
    public final BrowserUiState browserState;
    public final Action allowEditing;
    public final ActiveTaskMenuBindings activeTaskMenuBindings;
    /**
     * Compared with String.equals and hashed through HashCombiner.combineString; it is not checked
     * at construction, so callers must pass a non-null title for equals and hashCode to work.
     */
    public final String defaultContextMenuTitle;
    public final Action persistUiSessionNow;
    /**
     * The three Bounds fields (this one, handleAppFocused and handleRomFocused) are compared by
     * reference and hashed with their own hashCode.
     */
    public final Bounds setHomePlaceholderFocused;
    public final ValueFunction handleAppCategoryFocused;
    public final ValueFunction handleAppActivated;
    public final Bounds handleAppFocused;
    public final ValueFunction handleCategoryFocused;
    public final ValueFunction handleRomActivated;
    public final Bounds handleRomFocused;
    public final Action onAddTab;
    public final ValueFunction onSelectCollection;
    public final ValueFunction onTabSelected;
    public final ValueFunction requestSectionTransitionPerformanceBoost;
    public final ValueFunction routeRomCategoryDirectly;
    public final HomeNavigationActions homeNavigationActions;
    public final Action overlayActive;
    public final DialogLaunchActions dialogLaunchActions;
    public final FocusSignalOwner focusSignalOwner;
    /**
     * Compared with its own equals and hashed with its own hashCode, and not checked at
     * construction.
     */
    public final Context context;
    public final TouchContextMenuGestureMode currentTouchContextMenuGestureMode;
    /**
     * Both tab-keyed maps (this one and retroConsoleIdByTab) are compared with Map.equals, so
     * distinct maps holding the same entries still compare equal; both are hashed via
     * HashCombiner.combineMap.
     */
    public final Map romsByTab;
    public final LaunchSelectionHandler contextMenuActionOwner;
    /**
     * Compared by reference and hashed through ValueHelpers.combineState.
     */
    public final UiStateHolder runtimeState;
    public final GameSelectionState selectionState;
    public final Map retroConsoleIdByTab;
    /**
     * The only primitive field, folded into the hash through HashCombiner.combineBoolean.
     */
    public final boolean isOnExternalDisplay;
    public final GlobalSearchSessionState globalSearchSessionState;
    /**
     * Unlike the two tab maps, this map is null-checked at construction and compared through
     * ObjectChecks.areEqual.
     */
    public final Map retainedRomBrowserXmbScrollPositions;
    public final RetroAchievementsState retroAchievementsState;
    /**
     * Compared by reference and hashed via DataClassHelpers.combineWidgetState, whereas the
     * runtime owner below is compared through ObjectChecks.areEqual.
     */
    public final QuickAccessWidgetState quickAccessWidgetState;
    public final QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner;

    /**
     * Arguments are stored as given with no copying, so the maps and state objects stay shared
     * with the caller. Later changes to a map therefore show up in this bundle's equals, since
     * Map.equals compares contents.
     */
    public HomeSectionActionRoutingDeps(Context context, UiStateHolder runtimeState, BrowserUiState browserState, GameSelectionState selectionState, GlobalSearchSessionState globalSearchSessionState, RetroAchievementsState retroAchievementsState, Map retroConsoleIdByTab, Map romsByTab, Map retainedRomBrowserXmbScrollPositions, QuickAccessWidgetState quickAccessWidgetState, QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner, boolean isOnExternalDisplay, CategoryBrowserRoutingOwner categoryBrowserRoutingOwner, DialogLaunchActions dialogLaunchActions, FocusSignalOwner focusSignalOwner, HomeNavigationActions homeNavigationActions, TextFieldNode uiSoundController, SettingsRegistry callbacks, LaunchSelectionHandler contextMenuActionOwner, ActiveTaskMenuBindings activeTaskMenuBindings, String defaultContextMenuTitle, TouchContextMenuGestureMode currentTouchContextMenuGestureMode, Action overlayActive, Action allowEditing, Action persistUiSessionNow, Bounds setHomePlaceholderFocused, Bounds handleAppFocused, Bounds handleRomFocused, ValueFunction handleAppActivated, ValueFunction handleRomActivated, ValueFunction handleCategoryFocused, ValueFunction handleAppCategoryFocused, ValueFunction beginRomCategoryEntry, ValueFunction routeRomCategoryDirectly, ValueFunction requestSectionTransitionPerformanceBoost, Action onAddTab, ValueFunction onSelectCollection, ValueFunction onTabSelected) {
        // All the null checks run before any field is assigned, so a rejected argument makes the
        // constructor throw NullPointerException.
        Objects.requireNonNull(browserState);
        Objects.requireNonNull(selectionState);
        Objects.requireNonNull(retroAchievementsState);
        Objects.requireNonNull(retainedRomBrowserXmbScrollPositions);
        Objects.requireNonNull(quickAccessWidgetRuntimeOwner);
        Objects.requireNonNull(dialogLaunchActions);
        Objects.requireNonNull(homeNavigationActions);
        Objects.requireNonNull(contextMenuActionOwner);
        Objects.requireNonNull(activeTaskMenuBindings);
        Objects.requireNonNull(currentTouchContextMenuGestureMode);
        Objects.requireNonNull(overlayActive);
        Objects.requireNonNull(allowEditing);
        Objects.requireNonNull(persistUiSessionNow);
        Objects.requireNonNull(handleAppActivated);
        Objects.requireNonNull(handleRomActivated);
        // These five function arguments are checked together through
        // DataClassHelpers.requireAllNonNull.
        DataClassHelpers.requireAllNonNull(handleCategoryFocused, handleAppCategoryFocused, beginRomCategoryEntry, routeRomCategoryDirectly, requestSectionTransitionPerformanceBoost);
        Objects.requireNonNull(onAddTab);
        Objects.requireNonNull(onSelectCollection);
        Objects.requireNonNull(onTabSelected);
        // Arguments not checked above are stored even when null: context, runtimeState,
        // globalSearchSessionState, retroConsoleIdByTab, romsByTab, quickAccessWidgetState,
        // categoryBrowserRoutingOwner, focusSignalOwner, uiSoundController, callbacks,
        // defaultContextMenuTitle and the three Bounds.
        this.context = context;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.selectionState = selectionState;
        this.globalSearchSessionState = globalSearchSessionState;
        this.retroAchievementsState = retroAchievementsState;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.romsByTab = romsByTab;
        this.retainedRomBrowserXmbScrollPositions = retainedRomBrowserXmbScrollPositions;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.quickAccessWidgetRuntimeOwner = quickAccessWidgetRuntimeOwner;
        this.isOnExternalDisplay = isOnExternalDisplay;
        this.categoryBrowserRoutingOwner = categoryBrowserRoutingOwner;
        this.dialogLaunchActions = dialogLaunchActions;
        this.focusSignalOwner = focusSignalOwner;
        this.homeNavigationActions = homeNavigationActions;
        this.uiSoundController = uiSoundController;
        this.callbacks = callbacks;
        this.contextMenuActionOwner = contextMenuActionOwner;
        this.activeTaskMenuBindings = activeTaskMenuBindings;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.currentTouchContextMenuGestureMode = currentTouchContextMenuGestureMode;
        this.overlayActive = overlayActive;
        this.allowEditing = allowEditing;
        this.persistUiSessionNow = persistUiSessionNow;
        this.setHomePlaceholderFocused = setHomePlaceholderFocused;
        this.handleAppFocused = handleAppFocused;
        this.handleRomFocused = handleRomFocused;
        this.handleAppActivated = handleAppActivated;
        this.handleRomActivated = handleRomActivated;
        this.handleCategoryFocused = handleCategoryFocused;
        this.handleAppCategoryFocused = handleAppCategoryFocused;
        this.beginRomCategoryEntry = beginRomCategoryEntry;
        this.routeRomCategoryDirectly = routeRomCategoryDirectly;
        this.requestSectionTransitionPerformanceBoost = requestSectionTransitionPerformanceBoost;
        this.onAddTab = onAddTab;
        this.onSelectCollection = onSelectCollection;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true, and any other type, including null, is
        // unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSectionActionRoutingDeps)) {
            return false;
        }
        HomeSectionActionRoutingDeps other = (HomeSectionActionRoutingDeps) obj;
        // Fields are tested in constructor order, and the first mismatch returns false. Reference
        // comparison is used for runtimeState, globalSearchSessionState, quickAccessWidgetState,
        // focusSignalOwner, callbacks, currentTouchContextMenuGestureMode, the three Bounds and
        // the boolean. context, both tab maps, categoryBrowserRoutingOwner, uiSoundController and
        // defaultContextMenuTitle use their own equals, and the rest go through
        // ObjectChecks.areEqual.
        if (!this.context.equals(other.context) || this.runtimeState != other.runtimeState || !ObjectChecks.areEqual(this.browserState, other.browserState) || !ObjectChecks.areEqual(this.selectionState, other.selectionState) || this.globalSearchSessionState != other.globalSearchSessionState || !ObjectChecks.areEqual(this.retroAchievementsState, other.retroAchievementsState) || !this.retroConsoleIdByTab.equals(other.retroConsoleIdByTab) || !this.romsByTab.equals(other.romsByTab) || !ObjectChecks.areEqual(this.retainedRomBrowserXmbScrollPositions, other.retainedRomBrowserXmbScrollPositions) || this.quickAccessWidgetState != other.quickAccessWidgetState || !ObjectChecks.areEqual(this.quickAccessWidgetRuntimeOwner, other.quickAccessWidgetRuntimeOwner) || this.isOnExternalDisplay != other.isOnExternalDisplay || !this.categoryBrowserRoutingOwner.equals(other.categoryBrowserRoutingOwner) || !ObjectChecks.areEqual(this.dialogLaunchActions, other.dialogLaunchActions) || this.focusSignalOwner != other.focusSignalOwner || !ObjectChecks.areEqual(this.homeNavigationActions, other.homeNavigationActions) || !this.uiSoundController.equals(other.uiSoundController) || this.callbacks != other.callbacks || !ObjectChecks.areEqual(this.contextMenuActionOwner, other.contextMenuActionOwner) || !ObjectChecks.areEqual(this.activeTaskMenuBindings, other.activeTaskMenuBindings) || !this.defaultContextMenuTitle.equals(other.defaultContextMenuTitle) || this.currentTouchContextMenuGestureMode != other.currentTouchContextMenuGestureMode || !ObjectChecks.areEqual(this.overlayActive, other.overlayActive) || !ObjectChecks.areEqual(this.allowEditing, other.allowEditing) || !ObjectChecks.areEqual(this.persistUiSessionNow, other.persistUiSessionNow) || this.setHomePlaceholderFocused != other.setHomePlaceholderFocused || this.handleAppFocused != other.handleAppFocused || this.handleRomFocused != other.handleRomFocused || !ObjectChecks.areEqual(this.handleAppActivated, other.handleAppActivated) || !ObjectChecks.areEqual(this.handleRomActivated, other.handleRomActivated) || !ObjectChecks.areEqual(this.handleCategoryFocused, other.handleCategoryFocused) || !ObjectChecks.areEqual(this.handleAppCategoryFocused, other.handleAppCategoryFocused) || !ObjectChecks.areEqual(this.beginRomCategoryEntry, other.beginRomCategoryEntry) || !ObjectChecks.areEqual(this.routeRomCategoryDirectly, other.routeRomCategoryDirectly) || !ObjectChecks.areEqual(this.requestSectionTransitionPerformanceBoost, other.requestSectionTransitionPerformanceBoost) || !ObjectChecks.areEqual(this.onAddTab, other.onAddTab) || !ObjectChecks.areEqual(this.onSelectCollection, other.onSelectCollection) || !ObjectChecks.areEqual(this.onTabSelected, other.onTabSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is folded in the same field order that equals uses. Direct steps add a field's
        // hash to the running result and multiply by 31, and the helper calls are passed the
        // running result and 31. Adding a field means adding it at the same position in equals,
        // hashCode and toString.
        int result = this.context.hashCode() * 31;
        result = ValueHelpers.combineState(this.runtimeState, result, 31);
        result = ValueHelpers.combineBrowser(this.browserState, result, 31);
        result = (this.selectionState.hashCode() + result) * 31;
        result = (this.globalSearchSessionState.hashCode() + result) * 31;
        result = DataClassHelpers.combineAchievements(this.retroAchievementsState, result, 31);
        result = HashCombiner.combineMap(this.retroConsoleIdByTab, result, 31);
        result = HashCombiner.combineMap(this.romsByTab, result, 31);
        result = HashCombiner.combineMap(this.retainedRomBrowserXmbScrollPositions, result, 31);
        result = DataClassHelpers.combineWidgetState(this.quickAccessWidgetState, result, 31);
        // The runtime owner's hash is folded in directly, then HashCombiner.combineBoolean adds
        // isOnExternalDisplay.
        result = HashCombiner.combineBoolean((this.quickAccessWidgetRuntimeOwner.hashCode() + result) * 31, 31, this.isOnExternalDisplay);
        result = (this.categoryBrowserRoutingOwner.hashCode() + result) * 31;
        result = (this.dialogLaunchActions.hashCode() + result) * 31;
        result = (this.focusSignalOwner.hashCode() + result) * 31;
        result = (this.homeNavigationActions.hashCode() + result) * 31;
        result = (this.uiSoundController.hashCode() + result) * 31;
        result = ValueHelpers.combineCallbacks(this.callbacks, result, 31);
        result = (this.contextMenuActionOwner.hashCode() + result) * 31;
        // activeTaskMenuBindings is folded in directly before combineString adds
        // defaultContextMenuTitle.
        result = HashCombiner.combineString((this.activeTaskMenuBindings.hashCode() + result) * 31, 31, this.defaultContextMenuTitle);
        result = (this.currentTouchContextMenuGestureMode.hashCode() + result) * 31;
        result = ValueHelpers.combineAction(this.overlayActive, result, 31);
        result = ValueHelpers.combineAction(this.allowEditing, result, 31);
        result = ValueHelpers.combineAction(this.persistUiSessionNow, result, 31);
        result = (this.setHomePlaceholderFocused.hashCode() + result) * 31;
        result = (this.handleAppFocused.hashCode() + result) * 31;
        result = (this.handleRomFocused.hashCode() + result) * 31;
        result = RecordHelpers.combineFunction(result, this.handleAppActivated, 31);
        result = RecordHelpers.combineFunction(result, this.handleRomActivated, 31);
        result = RecordHelpers.combineFunction(result, this.handleCategoryFocused, 31);
        result = RecordHelpers.combineFunction(result, this.handleAppCategoryFocused, 31);
        result = RecordHelpers.combineFunction(result, this.beginRomCategoryEntry, 31);
        result = RecordHelpers.combineFunction(result, this.routeRomCategoryDirectly, 31);
        result = RecordHelpers.combineFunction(result, this.requestSectionTransitionPerformanceBoost, 31);
        // onAddTab is folded in through combineAction, and that result feeds straight into
        // combineFunction for onSelectCollection.
        result = RecordHelpers.combineFunction(ValueHelpers.combineAction(this.onAddTab, result, 31), this.onSelectCollection, 31);
        // The last field's hash is added without a final multiply by 31.
        return this.onTabSelected.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces "HomeSectionActionRoutingDeps(context=…, runtimeState=…, …, onTabSelected=…)"
        // with every field labelled in constructor order; the helper calls below each write
        // several values and labels at once.
        StringBuilder sb = new StringBuilder("HomeSectionActionRoutingDeps(context=");
        sb.append(this.context);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", selectionState=");
        sb.append(this.selectionState);
        sb.append(", globalSearchSessionState=");
        sb.append(this.globalSearchSessionState);
        sb.append(", retroAchievementsState=");
        sb.append(this.retroAchievementsState);
        sb.append(", retroConsoleIdByTab=");
        // Writes retroConsoleIdByTab, the romsByTab label, romsByTab and then the next label, so
        // the retained map's value follows directly.
        StringBuilderUtils.appendMapPair(sb, this.retroConsoleIdByTab, ", romsByTab=", this.romsByTab, ", retainedRomBrowserXmbScrollPositions=");
        // The (Object) cast selects the append(Object) overload.
        sb.append((Object) this.retainedRomBrowserXmbScrollPositions);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", quickAccessWidgetRuntimeOwner=");
        sb.append(this.quickAccessWidgetRuntimeOwner);
        sb.append(", isOnExternalDisplay=");
        sb.append(this.isOnExternalDisplay);
        sb.append(", categoryBrowserRoutingOwner=");
        sb.append(this.categoryBrowserRoutingOwner);
        sb.append(", dialogLaunchActions=");
        sb.append(this.dialogLaunchActions);
        sb.append(", focusSignalOwner=");
        sb.append(this.focusSignalOwner);
        sb.append(", homeNavigationActions=");
        sb.append(this.homeNavigationActions);
        sb.append(", uiSoundController=");
        sb.append(this.uiSoundController);
        sb.append(", callbacks=");
        sb.append(this.callbacks);
        sb.append(", contextMenuActionOwner=");
        sb.append(this.contextMenuActionOwner);
        sb.append(", activeTaskMenuBindings=");
        sb.append(this.activeTaskMenuBindings);
        sb.append(", defaultContextMenuTitle=");
        sb.append(this.defaultContextMenuTitle);
        sb.append(", currentTouchContextMenuGestureMode=");
        sb.append((Object) this.currentTouchContextMenuGestureMode);
        sb.append(", overlayActive=");
        // Writes overlayActive, the allowEditing label and its value, then the persistUiSessionNow
        // label, leaving that value to the next append.
        RecordHelpers.appendActionPair(this.overlayActive, this.allowEditing, ", allowEditing=", ", persistUiSessionNow=", sb);
        sb.append(this.persistUiSessionNow);
        sb.append(", setHomePlaceholderFocused=");
        sb.append(this.setHomePlaceholderFocused);
        sb.append(", handleAppFocused=");
        sb.append(this.handleAppFocused);
        sb.append(", handleRomFocused=");
        sb.append(this.handleRomFocused);
        sb.append(", handleAppActivated=");
        // Each of these calls writes two function values with their labels and ends on the label
        // of the field the next call starts with.
        ValueHelpers.appendFunctionPair(sb, this.handleAppActivated, ", handleRomActivated=", this.handleRomActivated, ", handleCategoryFocused=");
        ValueHelpers.appendFunctionPair(sb, this.handleCategoryFocused, ", handleAppCategoryFocused=", this.handleAppCategoryFocused, ", beginRomCategoryEntry=");
        ValueHelpers.appendFunctionPair(sb, this.beginRomCategoryEntry, ", routeRomCategoryDirectly=", this.routeRomCategoryDirectly, ", requestSectionTransitionPerformanceBoost=");
        // Writes requestSectionTransitionPerformanceBoost, the onAddTab label and value, and then
        // the onSelectCollection label.
        DataClassHelpers.appendFunctionAndAction(sb, this.requestSectionTransitionPerformanceBoost, ", onAddTab=", this.onAddTab, ", onSelectCollection=");
        sb.append(this.onSelectCollection);
        sb.append(", onTabSelected=");
        sb.append(this.onTabSelected);
        // The closing parenthesis ends the text.
        sb.append(")");
        return sb.toString();
    }
}
