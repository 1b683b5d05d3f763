/*
 * Immutable bundle of the seventeen collaborators the home quick-access menu routing needs: an
 * Android Context, several state holders and a set of callbacks. Every field is public and final
 * and is set once by the positional constructor, so callers read the fields directly rather than
 * through accessors. equals, hashCode and toString work over all seventeen fields in declaration
 * order. Two bundles compare equal only when each paired field matches under the check its own
 * clause uses.
 */
package unnamed;

import android.content.Context;

public final class HomeQuickAccessMenuRoutingDeps {
    public final Context context;
    public final HomeRuntimeState runtimeState;
    public final BrowserState browserState;
    public final GlobalSearchSessionState globalSearchSessionState;
    public final QuickAccessWidgetState quickAccessWidgetState;
    public final QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner;
    public final TextFieldNode uiSoundController;
    /**
     * activeCollectionState, clearSelectionAction and clearTopLevelMenuIfVisible are three
     * ActionCallbacks taken, in that order, from consecutive constructor parameters; swapping them
     * at a call site still compiles but rewires the callbacks.
     */
    public final ActionCallback activeCollectionState;
    public final ActionCallback clearSelectionAction;
    public final ActionCallback clearTopLevelMenuIfVisible;
    /**
     * Typed as Bounds and compared by reference, not by equals, in equals.
     */
    public final Bounds setHomePlaceholderFocused;
    public final ActionHandler onCreateCustomCollection;
    public final UnitCallback onSelectCollection;
    public final UnitCallback publishFocusedRetroAchievementsRom;
    /**
     * The last three ActionCallbacks come from the last three constructor parameters, again in
     * field order.
     */
    public final ActionCallback onRetroAchievementsShowDetails;
    public final ActionCallback bumpQuickAccessFocusSignal;
    public final ActionCallback persistUiSessionNow;

    /**
     * Stores each parameter in the field at the same position, with no checks. A null is kept as
     * given, but hashCode later dereferences every field.
     */
    public HomeQuickAccessMenuRoutingDeps(Context context, HomeRuntimeState homeRuntimeState, BrowserState browserState, GlobalSearchSessionState globalSearchSessionState, QuickAccessWidgetState quickAccessWidgetState, QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner, TextFieldNode textFieldNode, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, Bounds bounds, ActionHandler actionHandler, UnitCallback unitCallback, UnitCallback unitCallback2, ActionCallback actionCallback4, ActionCallback actionCallback5, ActionCallback actionCallback6) {
        this.context = context;
        this.runtimeState = homeRuntimeState;
        this.browserState = browserState;
        this.globalSearchSessionState = globalSearchSessionState;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.quickAccessWidgetRuntimeOwner = quickAccessWidgetRuntimeOwner;
        this.uiSoundController = textFieldNode;
        this.activeCollectionState = actionCallback;
        this.clearSelectionAction = actionCallback2;
        this.clearTopLevelMenuIfVisible = actionCallback3;
        this.setHomePlaceholderFocused = bounds;
        this.onCreateCustomCollection = actionHandler;
        this.onSelectCollection = unitCallback;
        this.publishFocusedRetroAchievementsRom = unitCallback2;
        this.onRetroAchievementsShowDetails = actionCallback4;
        this.bumpQuickAccessFocusSignal = actionCallback5;
        this.persistUiSessionNow = actionCallback6;
    }

    @Override
    public boolean equals(Object other) {
        // Identity fast path: the same instance is equal without checking any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(other instanceof HomeQuickAccessMenuRoutingDeps)) {
            return false;
        }
        HomeQuickAccessMenuRoutingDeps homeQuickAccessMenuRoutingDeps = (HomeQuickAccessMenuRoutingDeps) other;
        // Fields are checked in declaration order and the chain stops at the first mismatch.
        // runtimeState, globalSearchSessionState, quickAccessWidgetState and
        // setHomePlaceholderFocused must be the very same instances. context, uiSoundController
        // and bumpQuickAccessFocusSignal use their own equals, which throws NullPointerException
        // if this side's field is null. The remaining fields go through ObjectEquality.areEqual.
        return this.context.equals(homeQuickAccessMenuRoutingDeps.context) && this.runtimeState == homeQuickAccessMenuRoutingDeps.runtimeState && ObjectEquality.areEqual(this.browserState, homeQuickAccessMenuRoutingDeps.browserState) && this.globalSearchSessionState == homeQuickAccessMenuRoutingDeps.globalSearchSessionState && this.quickAccessWidgetState == homeQuickAccessMenuRoutingDeps.quickAccessWidgetState && ObjectEquality.areEqual(this.quickAccessWidgetRuntimeOwner, homeQuickAccessMenuRoutingDeps.quickAccessWidgetRuntimeOwner) && this.uiSoundController.equals(homeQuickAccessMenuRoutingDeps.uiSoundController) && ObjectEquality.areEqual(this.activeCollectionState, homeQuickAccessMenuRoutingDeps.activeCollectionState) && ObjectEquality.areEqual(this.clearSelectionAction, homeQuickAccessMenuRoutingDeps.clearSelectionAction) && ObjectEquality.areEqual(this.clearTopLevelMenuIfVisible, homeQuickAccessMenuRoutingDeps.clearTopLevelMenuIfVisible) && this.setHomePlaceholderFocused == homeQuickAccessMenuRoutingDeps.setHomePlaceholderFocused && ObjectEquality.areEqual(this.onCreateCustomCollection, homeQuickAccessMenuRoutingDeps.onCreateCustomCollection) && ObjectEquality.areEqual(this.onSelectCollection, homeQuickAccessMenuRoutingDeps.onSelectCollection) && ObjectEquality.areEqual(this.publishFocusedRetroAchievementsRom, homeQuickAccessMenuRoutingDeps.publishFocusedRetroAchievementsRom) && ObjectEquality.areEqual(this.onRetroAchievementsShowDetails, homeQuickAccessMenuRoutingDeps.onRetroAchievementsShowDetails) && this.bumpQuickAccessFocusSignal.equals(homeQuickAccessMenuRoutingDeps.bumpQuickAccessFocusSignal) && ObjectEquality.areEqual(this.persistUiSessionNow, homeQuickAccessMenuRoutingDeps.persistUiSessionNow);
    }

    @Override
    public int hashCode() {
        // Folds the seventeen field hashes left to right as h = h * 31 + next, in int arithmetic
        // that wraps on overflow. For example, field hashes 2, 3 and 5 give (2 * 31 + 3) * 31 + 5
        // = 2020. Any null field makes this throw NullPointerException, and reordering the fields
        // changes every hash.
        return (((((((((((((((((((((((((((((((this.context.hashCode() * 31) + this.runtimeState.hashCode()) * 31) + this.browserState.hashCode()) * 31) + this.globalSearchSessionState.hashCode()) * 31) + this.quickAccessWidgetState.hashCode()) * 31) + this.quickAccessWidgetRuntimeOwner.hashCode()) * 31) + this.uiSoundController.hashCode()) * 31) + this.activeCollectionState.hashCode()) * 31) + this.clearSelectionAction.hashCode()) * 31) + this.clearTopLevelMenuIfVisible.hashCode()) * 31) + this.setHomePlaceholderFocused.hashCode()) * 31) + this.onCreateCustomCollection.hashCode()) * 31) + this.onSelectCollection.hashCode()) * 31) + this.publishFocusedRetroAchievementsRom.hashCode()) * 31) + this.onRetroAchievementsShowDetails.hashCode()) * 31) + this.bumpQuickAccessFocusSignal.hashCode()) * 31) + this.persistUiSessionNow.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order, using each value's own toString;
        // string concatenation prints a null field as null.
        return "HomeQuickAccessMenuRoutingDeps(context=" + this.context + ", runtimeState=" + this.runtimeState + ", browserState=" + this.browserState + ", globalSearchSessionState=" + this.globalSearchSessionState + ", quickAccessWidgetState=" + this.quickAccessWidgetState + ", quickAccessWidgetRuntimeOwner=" + this.quickAccessWidgetRuntimeOwner + ", uiSoundController=" + this.uiSoundController + ", activeCollectionState=" + this.activeCollectionState + ", clearSelectionAction=" + this.clearSelectionAction + ", clearTopLevelMenuIfVisible=" + this.clearTopLevelMenuIfVisible + ", setHomePlaceholderFocused=" + this.setHomePlaceholderFocused + ", onCreateCustomCollection=" + this.onCreateCustomCollection + ", onSelectCollection=" + this.onSelectCollection + ", publishFocusedRetroAchievementsRom=" + this.publishFocusedRetroAchievementsRom + ", onRetroAchievementsShowDetails=" + this.onRetroAchievementsShowDetails + ", bumpQuickAccessFocusSignal=" + this.bumpQuickAccessFocusSignal + ", persistUiSessionNow=" + this.persistUiSessionNow + ")";
    }
}
