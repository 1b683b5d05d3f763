/*
 * Provides package-internal top-level functions that either read a Compose `State` or assign a
 * `MutableState`, always with the state supplied by the caller. Many names repeat members of
 * `HomeScreenStateAccess` with the same bodies. Inside a class implementing that interface, an
 * unqualified call resolves to the member, and elsewhere in the module it resolves to these
 * functions, with the same effect either way. No state is kept here, so all sharing happens
 * through the state objects callers pass, and there is no required order of calls.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * `internal` limits these functions to the module. Code in other modules gets the same behaviour
 * only through the interface's default methods.
 */
internal fun <T> getActiveAppCategoryId(state: State<T>): T = state.value

internal fun <T> getActiveRomCategoryId(state: State<T>): T = state.value

internal fun <T> getActiveSection(state: State<T>): T = state.value

/**
 * Returns the layout mode currently stored. Nothing here resolves pending layout values, so any
 * pending mode held in another state is not reflected.
 */
internal fun <T> getAppCategoryLayoutMode(state: State<T>): T = state.value

internal fun <T> getAppXmbExitInProgress(state: State<T>): T = state.value

internal fun <T> getAppsBrowserFocusSignal(state: State<T>): T = state.value

internal fun <T> getAppsCategoryFocusSignal(state: State<T>): T = state.value

internal fun <T> getContainerOffset(state: State<T>): T = state.value

internal fun <T> getDismissContextMenu(state: State<T>): T = state.value

internal fun <T> getHomeDialogMenuState(state: State<T>): T = state.value

internal fun <T> getLastSelectedAppCategoryId(state: State<T>): T = state.value

internal fun <T> getNewDialogFocusKey(state: State<T>): T = state.value

internal fun <T> getProgressDialogState(state: State<T>): T = state.value

internal fun <T> getQuickAccessFocusSignal(state: State<T>): T = state.value

internal fun <T> getQuickAccessReturnKey(state: State<T>): T = state.value

internal fun <T> getRomCategoryLayoutMode(state: State<T>): T = state.value

/**
 * The Rom and App exit flags are separate states with separate accessors. Reading one says nothing
 * about the other.
 */
internal fun <T> getRomXmbExitInProgress(state: State<T>): T = state.value

internal fun <T> getXmbContextFocused(state: State<T>): T = state.value

internal fun <T> readActiveAppCategoryId(state: State<T>): T = state.value

internal fun <T> readActiveRomCategoryId(state: State<T>): T = state.value

internal fun <T> readActiveSection(state: State<T>): T = state.value

/**
 * Only the parameter name differs from the generic `state` used elsewhere. That matters solely for
 * named arguments.
 */
internal fun <T> readAppsBrowserFocusSignal(appsBrowserFocusSignal: State<T>): T = appsBrowserFocusSignal.value

internal fun <T> readAppsCategoryFocusSignal(appsCategoryFocusSignal: State<T>): T = appsCategoryFocusSignal.value

/**
 * Returns the flag as stored, with no waiting or polling. A read inside composition subscribes the
 * caller to later changes.
 */
internal fun <T> readAwaitingInitialUpdateCheck(awaitingInitialUpdateCheck: State<T>): T = awaitingInitialUpdateCheck.value

internal fun <T> readContextMenuFocusKey(state: State<T>): T = state.value

internal fun <T> readContextMenuFocusedIndex(state: State<T>): T = state.value

/**
 * Returns the pulse's current value. Several writes between reads collapse into the last one, so
 * each pulse is observable only if the value actually changes.
 */
internal fun <T> readDialogTransitionLockPulse(dialogTransitionLockPulse: State<T>): T = dialogTransitionLockPulse.value

internal fun <T> readFocusedRomCategory(state: State<T>): T = state.value

internal fun <T> readHomeDialogMenuState(state: State<T>): T = state.value

internal fun <T> readIsEditing(isEditingState: State<T>): T = isEditingState.value

internal fun <T> readIsResumed(state: State<T>): T = state.value

internal fun <T> readNewDialogFocusKey(state: State<T>): T = state.value

/**
 * The prompt, its page id and its title are three independent states read by three functions.
 * Nothing checks that they belong to the same prompt.
 */
internal fun <T> readPendingStartupUpdatePrompt(state: State<T>): T = state.value

internal fun <T> readPendingStartupUpdatePromptPageId(state: State<T>): T = state.value

internal fun <T> readPendingStartupUpdatePromptTitle(state: State<T>): T = state.value

internal fun <T> readPlatformCategorySubmenuPath(state: State<T>): T = state.value

/**
 * This holds only what was last written. It is not computed from the dialogs currently shown.
 */
internal fun <T> readPreviousDialogTransitionSignature(previousDialogTransitionSignature: State<T>): T = previousDialogTransitionSignature.value

internal fun <T> readProgressDialogFocusKey(state: State<T>): T = state.value

internal fun <T> readProgressDialogState(state: State<T>): T = state.value

internal fun <T> readRomBrowserCanNavigateUp(state: State<T>): T = state.value

internal fun <T> readShowAddTabNameDialog(state: State<T>): T = state.value

internal fun <T> readShowCommandPicker(state: State<T>): T = state.value

internal fun <T> readShowContextMenu(state: State<T>): T = state.value

internal fun <T> readShowRomSearchDialog(state: State<T>): T = state.value

internal fun <T> readWasDiscordOverlayVisible(state: State<T>): T = state.value

internal fun <T> readXmbNavBarShowSignal(state: State<T>): T = state.value

/**
 * Each setter performs one unconditional assignment. Readers are notified according to the state's
 * mutation policy, and with `mutableStateOf`'s default an equal value notifies nobody.
 */
internal fun <T> setActiveAppCategoryId(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setActiveRomCategoryId(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setActiveSection(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setAppXmbExitInProgress(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setAppXmbExitProgressTarget(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setAppsBrowserFocusSignal(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setAppsCategoryFocusSignal(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setCurrentRelativePath(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setFocusedAppCategoryId(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setFocusedRomCategory(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * The value parameter is named `open`, which matters only for named arguments. The write is the
 * same as every other setter here.
 */
internal fun <T> setIsDialogSystemPickerOpen(state: MutableState<T>, open: T) {
    state.value = open
}

internal fun <T> setIsEditing(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setIsSearchActive(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setNewDialogFocusKey(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * Each `PendingAppBrowser` setter writes one state and nothing ties them together. A reader that
 * runs between two of these calls can see some values updated and others not.
 */
internal fun <T> setPendingAppBrowserCompactRows(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingAppBrowserGridColumns(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingAppBrowserGridRows(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingAppBrowserHorizontalIconSizeLevel(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingAppBrowserVerticalNeighbors(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingAppBrowserXmbIconSizeLevel(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingAppLayoutMode(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setPendingAppListLayout(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * The parameter names are `pendingFocusRom` and `rom`, unlike the usual `state` and `value`. This
 * affects only named-argument calls.
 */
internal fun <T> setPendingFocusRom(pendingFocusRom: MutableState<T>, rom: T) {
    pendingFocusRom.value = rom
}

internal fun <T> setPendingFolderNavigation(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setProgressDialogState(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setQuickAccessFocusSignal(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setQuickAccessLastFocusedKey(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setQuickAccessRestoreFocusKey(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setQuickAccessReturnKey(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setRomXmbExitInProgress(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setRomXmbExitProgressTarget(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setScraperContextMenuPinned(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setScraperMatchSelectionPreview(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setScraperProgressMenuActive(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setShowCommandPicker(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setShowRomSearchDialog(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setShowSystemContextMenuActions(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * The long parameter names matter only for named arguments. Otherwise this matches the interface
 * member of the same name.
 */
internal fun <T> setVerticalGridLayoutOnHome(verticalGridLayoutOnHomeState: MutableState<T>, verticalGridLayoutOnHome: T) {
    verticalGridLayoutOnHomeState.value = verticalGridLayoutOnHome
}

/**
 * The `XmbContext` and `XmbTouch` setters, together with `setXmbSnapPendingAfterTouch`, write
 * independent states. Any rule linking their values is kept by the caller, not here.
 */
internal fun <T> setXmbContextBounds(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setXmbContextDrawn(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setXmbContextFocused(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setXmbReturnFromAppBrowser(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setXmbReturnFromRomBrowser(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setXmbSnapPendingAfterTouch(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setXmbTouchGestureActive(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> setXmbTouchObservedScroll(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * The `write*` functions repeat the `set*` functions for these names with the same single
 * assignment. For example, `writeAppsBrowserFocusSignal` equals `setAppsBrowserFocusSignal`.
 */
internal fun <T> writeAppsBrowserFocusSignal(appsBrowserFocusSignal: MutableState<T>, value: T) {
    appsBrowserFocusSignal.value = value
}

internal fun <T> writeAppsCategoryFocusSignal(appsCategoryFocusSignal: MutableState<T>, value: T) {
    appsCategoryFocusSignal.value = value
}

internal fun <T> writeAwaitingInitialUpdateCheck(awaitingInitialUpdateCheck: MutableState<T>, value: T) {
    awaitingInitialUpdateCheck.value = value
}

internal fun <T> writeContextMenuFocusKey(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeContextMenuFocusedIndex(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeContextMenuTitle(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeDialogMenuOrigin(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeDialogTransitionLockPulse(dialogTransitionLockPulse: MutableState<T>, value: T) {
    dialogTransitionLockPulse.value = value
}

internal fun <T> writeForceBlurDismiss(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeHomeDialogMenuState(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * The page id, request id and title are three separate writes. Nothing here orders or groups them.
 */
internal fun <T> writeIisuSettingsAutoOpenSubPageId(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeIisuSettingsAutoOpenSubPageRequestId(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeIisuSettingsAutoOpenSubPageTitle(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeIsDialogStackTransitioning(isDialogStackTransitioning: MutableState<T>, value: T) {
    isDialogStackTransitioning.value = value
}

internal fun <T> writeIsEditing(isEditingState: MutableState<T>, value: T) {
    isEditingState.value = value
}

internal fun <T> writeNewDialogFocusKey(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * Writing the prompt does not touch its page id or title, which need their own calls. A reader
 * that runs in between sees a mix of old and new values.
 */
internal fun <T> writePendingStartupUpdatePrompt(pendingStartupUpdatePrompt: MutableState<T>, value: T) {
    pendingStartupUpdatePrompt.value = value
}

internal fun <T> writePendingStartupUpdatePromptPageId(pendingStartupUpdatePromptPageId: MutableState<T>, value: T) {
    pendingStartupUpdatePromptPageId.value = value
}

internal fun <T> writePendingStartupUpdatePromptTitle(pendingStartupUpdatePromptTitle: MutableState<T>, value: T) {
    pendingStartupUpdatePromptTitle.value = value
}

internal fun <T> writePlatformCategoryReturnState(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writePlatformCategoryReturnSubmenuPath(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writePlatformCategorySubmenuPath(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writePreviousDialogTransitionSignature(previousDialogTransitionSignature: MutableState<T>, value: T) {
    previousDialogTransitionSignature.value = value
}

internal fun <T> writeProgressDialogFocusKey(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeShowCommandPicker(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeShowContextMenu(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeShowRomsTitleSection(showRomsTitleSection: MutableState<T>, value: T) {
    showRomsTitleSection.value = value
}

internal fun <T> writeWasDiscordOverlayVisible(state: MutableState<T>, value: T) {
    state.value = value
}

internal fun <T> writeXmbNavBarShowSignal(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * The duration is stored as given, with no range check. Zero or negative values are written
 * unchanged.
 */
internal fun <T> writeXmbNavBarVisibleDurationMs(state: MutableState<T>, value: T) {
    state.value = value
}
