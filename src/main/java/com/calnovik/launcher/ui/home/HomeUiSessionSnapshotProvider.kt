/*
 * Builds a zero-argument function that asks HomeScreenRuntimeHost for a HomeUiSessionSnapshot each
 * time it is called. The lambda captures the state holders themselves, not their values. So each
 * call passes the host the same live holders for section, category, focus, search, edit,
 * quick-access, dialog and progress-dialog state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Takes twenty-seven holders. The focus keys come as MutableIntState, the optional progress
 * dialogs as nullable states, and the submenu paths as List<String> states. The caller must keep
 * these holders alive for as long as the returned function is used.
 */
internal fun homeUiSessionSnapshotProvider(
    activeSection: MutableState<HomePrimarySection>,
    romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    activeRomCategoryId: MutableState<String>,
    lastSelectedRomCategoryId: MutableState<String>,
    focusedRomCategoryId: MutableState<String>,
    activeAppCategoryId: MutableState<String>,
    lastSelectedAppCategoryId: MutableState<String>,
    focusedAppCategoryId: MutableState<String>,
    focusedRomBrowserRomId: MutableState<String>,
    focusedAppBrowserPackageName: MutableState<String>,
    isSearchActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    quickAccessReturnKey: MutableState<String>,
    quickAccessLastFocusedKey: MutableState<String>,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    newDialogFocusKey: MutableIntState,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory>,
    platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
    settingsReturnMenuState: MutableState<HomeDialogMenuState>,
    settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnProgressDialogFocusKey: MutableIntState
): () -> HomeUiSessionSnapshot {
    // Nothing is read when the provider is created. Each call of the returned lambda makes a new
    // call to the host.
    return {
        // Arguments are forwarded in exactly the declared order. Many of them share the type
        // MutableState<String> or MutableState<List<String>>, so swapping two of them would still
        // compile but would hand the host the wrong holder.
        HomeScreenRuntimeHost.currentUiSessionSnapshot(
            activeSection,
            romCategoryLayoutMode,
            appCategoryLayoutMode,
            activeRomCategoryId,
            lastSelectedRomCategoryId,
            focusedRomCategoryId,
            activeAppCategoryId,
            lastSelectedAppCategoryId,
            focusedAppCategoryId,
            focusedRomBrowserRomId,
            focusedAppBrowserPackageName,
            isSearchActive,
            isEditing,
            quickAccessReturnKey,
            quickAccessLastFocusedKey,
            homeDialogMenuState,
            dialogMenuOrigin,
            newDialogFocusKey,
            platformCategorySubmenuPath,
            platformCategoryReturnState,
            platformCategoryReturnSubmenuPath,
            progressDialogState,
            progressDialogFocusKey,
            settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey
        )
    }
}
