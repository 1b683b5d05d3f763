/*
 * Bundles the state holders, tab-to-console map and callbacks needed by the RetroAchievements
 * game-details view into one immutable value. The constructor null-checks most arguments and
 * stores all twelve unchanged. equals, hashCode and toString each cover every field, so two
 * bundles built from the same states and callbacks compare equal and hash alike, unless the
 * callback types define their own equality differently. Adding a field means updating all three
 * methods together to keep them consistent.
 */
package unnamed;

import java.util.Map;

public final class HomeRetroAchievementsDetailsDeps {
    public final UiStateHolder runtimeState;
    public final BrowserState browserState;
    public final GameSelectionState selectionState;
    public final RetroAchievementsState retroAchievementsState;
    public final QuickAccessWidgetState quickAccessWidgetState;
    /**
     * Compared with Map equality, so two bundles whose maps have equal contents are equal even if
     * the map instances differ.
     */
    public final Map retroConsoleIdByTab;
    public final Action clearTopLevelMenuIfVisible;
    public final Action closeNewDialogs;
    public final Action persistUiSessionNow;
    public final ComposableFunction3 onRomFocused;
    public final Function1 onGameActivated;
    public final Action onDismissGameDetails;


    public HomeRetroAchievementsDetailsDeps(UiStateHolder uiRuntime,
                                            BrowserState browserState,
                                            GameSelectionState selectionState,
                                            RetroAchievementsState retroAchievements,
                                            QuickAccessWidgetState quickAccessState,
                                            Map consoleTabIds,
                                            Action clearTopLevelMenu,
                                            Action closeNewDialogs,
                                            Action persistSessionSync,
                                            ComposableFunction3 onRomFocused,
                                            Function1 onGameActivated,
                                            Action onDismissGameDetails) {

        // Each getClass() call throws NullPointerException on a null argument, failing at
        // construction instead of at first use. uiRuntime and closeNewDialogs are stored without
        // this check.
        browserState.getClass();
        selectionState.getClass();
        retroAchievements.getClass();
        quickAccessState.getClass();
        consoleTabIds.getClass();
        clearTopLevelMenu.getClass();
        persistSessionSync.getClass();
        onRomFocused.getClass();
        onGameActivated.getClass();
        onDismissGameDetails.getClass();

        this.runtimeState = uiRuntime;
        this.browserState = browserState;
        this.selectionState = selectionState;
        this.retroAchievementsState = retroAchievements;
        this.quickAccessWidgetState = quickAccessState;
        this.retroConsoleIdByTab = consoleTabIds;
        this.clearTopLevelMenuIfVisible = clearTopLevelMenu;
        this.closeNewDialogs = closeNewDialogs;
        this.persistUiSessionNow = persistSessionSync;
        this.onRomFocused = onRomFocused;
        this.onGameActivated = onGameActivated;
        this.onDismissGameDetails = onDismissGameDetails;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomeRetroAchievementsDetailsDeps) {
                HomeRetroAchievementsDetailsDeps that = (HomeRetroAchievementsDetailsDeps) other;
                // runtimeState is compared by reference, so two distinct holders make the bundles
                // unequal even if they hold the same values. The other fields use
                // Intrinsics.areEqual, which treats two nulls as equal.
                if (this.runtimeState != that.runtimeState) {
                    return false;
                } else if (!Intrinsics.areEqual(this.browserState, that.browserState)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.selectionState, that.selectionState)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.retroAchievementsState, that.retroAchievementsState)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.quickAccessWidgetState, that.quickAccessWidgetState)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.retroConsoleIdByTab, that.retroConsoleIdByTab)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.clearTopLevelMenuIfVisible, that.clearTopLevelMenuIfVisible)) {
                    return false;
                } else if (!this.closeNewDialogs.equals(that.closeNewDialogs)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.persistUiSessionNow, that.persistUiSessionNow)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onRomFocused, that.onRomFocused)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onGameActivated, that.onGameActivated)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onDismissGameDetails, that.onDismissGameDetails)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, starting from
        // runtimeState's hash times 31, and adds onGameActivated and onDismissGameDetails last.
        // Every field that equals compares feeds the hash, and since reference-equal runtimeState
        // values hash alike, equal bundles always give equal hashes.
        return this.onDismissGameDetails.hashCode() + CommonUtils.hashCombineCallback(ComposeUtil.hashFunctionInto(this.onRomFocused, ComposeUtil.hashActionInto(this.persistUiSessionNow, ComposeUtil.hashActionInto(this.closeNewDialogs, ComposeUtil.hashActionInto(this.clearTopLevelMenuIfVisible, HashCombiner.hashMapInto(this.retroConsoleIdByTab, StringUtils.addHashCode(this.quickAccessWidgetState, StringUtils.addHash(this.retroAchievementsState, (this.selectionState.hashCode() + ComposeUtil.hashInto(this.browserState, this.runtimeState.hashCode() * 31, 31)) * 31, 31), 31), 31), 31), 31), 31), 31), this.onGameActivated, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HomeRetroAchievementsDetailsDeps(runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", selectionState=");
        sb.append(this.selectionState);
        sb.append(", retroAchievementsState=");
        sb.append(this.retroAchievementsState);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", retroConsoleIdByTab=");
        sb.append(this.retroConsoleIdByTab);
        sb.append(", clearTopLevelMenuIfVisible=");
        // The helper gets both callbacks plus the label that goes between them and the one that
        // follows, so the next append supplies only the persistUiSessionNow value.
        CommonUtils.appendTwoCallbacks(this.clearTopLevelMenuIfVisible, this.closeNewDialogs, ", closeNewDialogs=", ", persistUiSessionNow=", sb);
        sb.append(this.persistUiSessionNow);
        sb.append(", onRomFocused=");
        sb.append(this.onRomFocused);
        sb.append(", onGameActivated=");
        sb.append(this.onGameActivated);
        sb.append(", onDismissGameDetails=");
        sb.append(this.onDismissGameDetails);
        sb.append(")");
        return sb.toString();
    }
}
