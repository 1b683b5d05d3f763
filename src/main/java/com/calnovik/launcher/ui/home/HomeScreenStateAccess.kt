/*
 * Declares an interface whose default generic methods do one thing each: read `state.value` from a
 * Compose `State` passed in by the caller, or assign a value to a `MutableState` passed in by the
 * caller. The method name never chooses which state is touched; the argument does. So two
 * differently named methods given the same state read or write exactly the same thing. A class
 * that implements the interface calls these as members, and those members take precedence over the
 * same-named top-level functions in this package. No state is held here, all of it lives in the
 * objects callers pass in, and no call order is required.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Reads and writes of the home screen's remembered states, named after the state they touch, so
 * the small action classes of the home screen can share one vocabulary for them.
 */
interface HomeScreenStateAccess {
    /**
     * Reading `state.value` inside a composable or a snapshot observer registers the caller as a
     * reader, so it reruns when the value changes. A read in an event handler just returns the
     * current value with no subscription. Because `State` is covariant, `T` can be inferred as a
     * supertype, so a `State<Int>` may be read as a `Number`.
     */
    fun <T> activeAppCategoryIdValue(state: State<T>): T = state.value

    fun <T> activeRomCategoryIdValue(state: State<T>): T = state.value

    fun <T> activeSectionValue(state: State<T>): T = state.value

    /**
     * This has the same body as `activeAppCategoryIdValue` and `readActiveAppCategoryId`. The
     * three spellings give identical results, so switching between them changes nothing at run
     * time.
     */
    fun <T> getActiveAppCategoryId(state: State<T>): T = state.value

    fun <T> getActiveRomCategoryId(state: State<T>): T = state.value

    fun <T> getActiveSection(state: State<T>): T = state.value

    /**
     * Returns only the signal's current value. The reader cannot tell how many writes happened,
     * because several writes before the next read leave just the last one visible.
     */
    fun <T> getAppsBrowserFocusSignal(state: State<T>): T = state.value

    fun <T> getAppsCategoryFocusSignal(state: State<T>): T = state.value

    fun <T> getContextMenuFocusKey(state: State<T>): T = state.value

    fun <T> getContextMenuFocusedIndex(state: State<T>): T = state.value

    fun <T> getContextMenuTitle(state: State<T>): T = state.value

    fun <T> getDialogMenuOrigin(state: State<T>): T = state.value

    /**
     * `T` is whatever the caller's state holds, which may be a function type. This method returns
     * that value and never invokes it.
     */
    fun <T> getDismissContextMenu(state: State<T>): T = state.value

    fun <T> getFocusedRomCategory(state: State<T>): T = state.value

    fun <T> getFriendsFocusSignal(state: State<T>): T = state.value

    fun <T> getHomeDialogMenuState(state: State<T>): T = state.value

    /**
     * No comparison or deduplication happens here. The value comes back exactly as last written,
     * or as the state's initial value if nothing was written.
     */
    fun <T> getLastConfiguredRootWarningShown(state: State<T>): T = state.value

    fun <T> getLastSelectedAppCategoryId(state: State<T>): T = state.value

    fun <T> getLastTabPathWarningShown(state: State<T>): T = state.value

    fun <T> getNewDialogFocusKey(state: State<T>): T = state.value

    fun <T> getPendingAppCategoryLayoutMode(state: State<T>): T = state.value

    fun <T> getPendingRomCategoryLayoutMode(state: State<T>): T = state.value

    fun <T> getPendingRomLayoutMode(state: State<T>): T = state.value

    fun <T> getPendingRomListLayout(state: State<T>): T = state.value

    /**
     * The pending value is neither applied nor cleared by reading it. It stays until a writer
     * replaces it.
     */
    fun <T> getPendingSwapFocusRecovery(state: State<T>): T = state.value

    fun <T> getPlatformCategoryReturnState(state: State<T>): T = state.value

    fun <T> getPlatformCategoryReturnSubmenuPath(state: State<T>): T = state.value

    fun <T> getProgressDialogFocusKey(state: State<T>): T = state.value

    fun <T> getQuickAccessFocusSignal(state: State<T>): T = state.value

    fun <T> getRetroFocusSignal(state: State<T>): T = state.value

    fun <T> getRomBrowserFocusSignal(state: State<T>): T = state.value

    fun <T> getRomCategoryFocusSignal(state: State<T>): T = state.value

    fun <T> getSettingsReturnMenuState(state: State<T>): T = state.value

    fun <T> getSettingsReturnPlatformSubmenuPath(state: State<T>): T = state.value

    fun <T> getSettingsReturnProgressDialogFocusKey(state: State<T>): T = state.value

    fun <T> getSettingsReturnProgressDialogState(state: State<T>): T = state.value

    fun <T> getShowAddTabNameDialog(state: State<T>): T = state.value

    fun <T> getShowContextMenu(state: State<T>): T = state.value

    fun <T> getShowRomSearchDialog(state: State<T>): T = state.value

    fun <T> getThemeRefreshKey(state: State<T>): T = state.value

    fun <T> getWasBrowserHost(state: State<T>): T = state.value

    fun <T> getXmbNavBarShowSignal(state: State<T>): T = state.value

    fun <T> getXmbNavBarVisibleDurationMs(state: State<T>): T = state.value

    /**
     * The `read*` group repeats the `get*` group for the same names and adds no caching or
     * defaults. When `T` is nullable, a stored `null` comes back as `null`.
     */
    fun <T> readActiveAppCategoryId(state: State<T>): T = state.value

    fun <T> readActiveRomCategoryId(state: State<T>): T = state.value

    fun <T> readActiveSection(state: State<T>): T = state.value

    fun <T> readAppCategoryLayoutMode(state: State<T>): T = state.value

    fun <T> readAppsCategoryFocusSignal(state: State<T>): T = state.value

    fun <T> readCustomScraperQueryDraft(state: State<T>): T = state.value

    fun <T> readFocusedAppCategoryId(state: State<T>): T = state.value

    fun <T> readFocusedRomCategory(state: State<T>): T = state.value

    fun <T> readIsEditing(state: State<T>): T = state.value

    fun <T> readRomBrowserFocusSignal(state: State<T>): T = state.value

    fun <T> readRomCategoryFocusSignal(state: State<T>): T = state.value

    fun <T> readRomCategoryLayoutMode(state: State<T>): T = state.value

    /**
     * This is a `Value`-suffixed alias of `readRomBrowserFocusSignal`. It reads the state passed
     * in, whichever state that is.
     */
    fun <T> romBrowserFocusSignalValue(state: State<T>): T = state.value

    /**
     * Assigning `MutableState.value` notifies every registered reader. Whether an equal value
     * still notifies them depends on the `SnapshotMutationPolicy` the state was created with; the
     * default structural policy of `mutableStateOf` treats an equal value as no change.
     * `MutableState` is invariant, so `T` is fixed by the state and a value of another type fails
     * to compile.
     */
    fun <T> setActiveAppCategoryId(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setActiveRomCategoryId(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setActiveSection(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setAppCategoryLayoutMode(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setAppXmbExitInProgress(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setAppXmbExitProgressTarget(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * Named-argument calls must use `signal =` here, while the top-level function of the same name
     * expects `state =`. The write itself is identical.
     */
    fun <T> setAppsBrowserFocusSignal(signal: MutableState<T>, value: T) {
        signal.value = value
    }

    fun <T> setAppsCategoryFocusSignal(signal: MutableState<T>, value: T) {
        signal.value = value
    }

    fun <T> setBackgroundSkrimOpacity(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setContextMenuContextualOverride(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setContextMenuFocusKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setContextMenuFocusedIndex(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * The parameter is named `mutableState`, which matters only for named arguments. The body is
     * the same single assignment as the other setters.
     */
    fun <T> setContextMenuJustClosed(mutableState: MutableState<T>, value: T) {
        mutableState.value = value
    }

    fun <T> setContextMenuTitle(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setDialogMenuOrigin(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * `setEditing`, `setIsEditing` and `writeIsEditing` perform the same write. Which flag changes
     * is decided solely by the `MutableState` passed, and the compiler accepts any state of the
     * matching type, including the wrong one.
     */
    fun <T> setEditing(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setFocusedAppBrowserPackageName(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setFocusedAppCategoryId(mutableState: MutableState<T>, value: T) {
        mutableState.value = value
    }

    fun <T> setFocusedRomCategory(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setForceOldLayout(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setForceSingleScreenViewOnInternalScreen(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setFriendsFocusSignal(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setGlassOutlineEnabled(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setHomeDialogMenuState(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setHomeGlassBlurRadiusDp(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * The three `IisuSettingsAutoOpenSubPage` setters write independent states. Nothing here
     * groups them, so a reader that runs between two of these calls can see one updated and the
     * others still old.
     */
    fun <T> setIisuSettingsAutoOpenSubPageId(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setIisuSettingsAutoOpenSubPageRequestId(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setIisuSettingsAutoOpenSubPageTitle(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setIsEditing(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * The parameter is named `isResumed`, which matters only for named arguments. The write is
     * unconditional.
     */
    fun <T> setIsResumed(isResumed: MutableState<T>, value: T) {
        isResumed.value = value
    }

    fun <T> setIsSearchActive(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setLastConfiguredRootWarningShown(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setLastSelectedAppCategoryId(mutableState: MutableState<T>, value: T) {
        mutableState.value = value
    }

    fun <T> setLastSelectedRomCategoryId(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setLastTabPathWarningShown(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setNewDialogFocusKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPendingAppCategoryLayoutMode(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPendingFolderNavigation(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPendingRomCategoryLayoutMode(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPendingRomLayoutMode(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPendingRomListLayout(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * This only stores the value. Nothing here applies or clears it, so it remains until another
     * write replaces it.
     */
    fun <T> setPendingSwapFocusRecovery(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPlatformCategoryReturnState(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPlatformCategoryReturnSubmenuPath(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPlatformCategorySubmenuPath(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setPreferRetroAchievementsIcon(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setProgressDialogFocusKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setProgressDialogState(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setQuickAccessFocusSignal(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setQuickAccessLastFocusedKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setQuickAccessRestoreFocusKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setQuickAccessReturnKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setRetroFocusSignal(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setRomBrowserCanNavigateUp(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * Named-argument calls must use `signal =`, unlike most setters here. If the state uses
     * structural equality, writing the current value again does not notify readers.
     */
    fun <T> setRomBrowserFocusSignal(signal: MutableState<T>, value: T) {
        signal.value = value
    }

    fun <T> setRomCategoryFocusSignal(signal: MutableState<T>, value: T) {
        signal.value = value
    }

    fun <T> setRomCategoryLayoutMode(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setScraperContextMenuPinned(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * `setSearchActive` and `setIsSearchActive` have identical bodies. Either one writes whichever
     * state is passed.
     */
    fun <T> setSearchActive(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setSettingsReturnMenuState(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setSettingsReturnPlatformSubmenuPath(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setSettingsReturnProgressDialogFocusKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setSettingsReturnProgressDialogState(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowAddTabNameDialog(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowAppsTitleSection(mutableState: MutableState<T>, value: T) {
        mutableState.value = value
    }

    fun <T> setShowCommandPicker(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowConsolesTitleSection(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowContextMenu(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowDualDetailAchievementsSummary(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowDualDetailButtonHint(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowDualDetailConnectedFriends(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowDualDetailSystemStatus(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowFocusedTitleInSingleScreenHud(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowRomSearchDialog(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setShowSystemContextMenuActions(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * Readers are notified only if the state's mutation policy counts the new key as a change.
     * Writing the current key again can therefore leave them untouched.
     */
    fun <T> setThemeRefreshKey(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTitleImageForFocusedInSingleScreenHud(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTitleImageForHorizontalCarousel(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTitleImageForXmb(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTooltipUseForGrids(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTooltipUseForOneRow(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTooltipUseForQuickAccess(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTooltipUseForRomsApps(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setTooltipUseTitleImage(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * The long parameter name matters only for named arguments. The assignment is the same as in
     * `setVerticalGridLayoutOnConsoles` and `setVerticalGridLayoutOnHome`.
     */
    fun <T> setVerticalGridLayoutOnCategories(verticalGridLayoutOnCategories: MutableState<T>, value: T) {
        verticalGridLayoutOnCategories.value = value
    }

    fun <T> setVerticalGridLayoutOnConsoles(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setVerticalGridLayoutOnHome(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setWasBrowserHost(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setWasContextMenuVisible(mutableState: MutableState<T>, value: T) {
        mutableState.value = value
    }

    fun <T> setXmbNavBarVisible(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setXmbReturnFromAppBrowser(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> setXmbReturnFromRomBrowser(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * This is a `Value`-suffixed reader with the same body as every other reader here. It adds no
     * visibility logic of its own.
     */
    fun <T> showContextMenuValue(state: State<T>): T = state.value

    fun <T> wasContextMenuVisibleValue(state: State<T>): T = state.value

    /**
     * The `write*` group repeats the `set*` group for these names. For example,
     * `writeAppCategoryLayoutMode` and `setAppCategoryLayoutMode` are interchangeable.
     */
    fun <T> writeAppCategoryLayoutMode(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeAppsCategoryFocusSignal(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeCustomScraperQueryDraft(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeFocusedAppCategoryId(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeIsEditing(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeLastSelectedAppCategoryId(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeRomBrowserFocusSignal(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeRomCategoryFocusSignal(state: MutableState<T>, value: T) {
        state.value = value
    }

    fun <T> writeShowAddTabNameDialog(state: MutableState<T>, value: T) {
        state.value = value
    }

    /**
     * Drafts are stored exactly as given, with no trimming, length limit or validation. An empty
     * value is written like any other.
     */
    fun <T> writeTabNameDraft(state: MutableState<T>, value: T) {
        state.value = value
    }
}
