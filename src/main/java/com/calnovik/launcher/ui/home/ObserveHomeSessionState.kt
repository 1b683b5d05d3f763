/*
 * Builds a HomeUiSessionSnapshot from the home screen's state holders and publishes it to
 * HomeUiSessionStore whenever it changes. snapshotFlow re-runs the builder after state changes,
 * distinctUntilChanged filters out unchanged results, and collect writes each remaining snapshot
 * to the store. As a result, the store holds the latest distinct snapshot for as long as this call
 * runs.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Mirrors the home screen's session state into HomeUiSessionStore, suspending until the
 * calling coroutine is cancelled. Every state holder read below becomes a dependency of the
 * snapshot, so a holder added here but not read inside the block will not trigger an emission.
 */
internal suspend fun observeHomeSessionState(
    activeSection: MutableState<HomePrimarySection>,
    romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    activeRomCategoryId: MutableState<String?>,
    lastSelectedRomCategoryId: MutableState<String?>,
    focusedRomCategoryId: MutableState<String?>,
    activeAppCategoryId: MutableState<String?>,
    lastSelectedAppCategoryId: MutableState<String?>,
    focusedAppCategoryId: MutableState<String?>,
    focusedRomBrowserRomId: MutableState<String?>,
    focusedAppBrowserPackageName: MutableState<String?>,
    isSearchActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    quickAccessReturnKey: MutableState<String?>,
    quickAccessLastFocusedKey: MutableState<String?>,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    dialogMenuOrigin: State<ContextMenuOrigin?>,
    newDialogFocusKey: MutableIntState,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    platformCategoryReturnSubmenuPath: State<List<String>?>,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    progressDialogFocusKey: MutableIntState,
    settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    settingsReturnPlatformSubmenuPath: MutableState<List<String>?>,
    settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnProgressDialogFocusKey: MutableIntState,
) {
    // snapshotFlow emits the first snapshot as soon as collection starts, then re-evaluates the
    // block when a state object it read changes in an applied snapshot. Rapid changes may be
    // conflated, so intermediate states can be skipped. Snapshots that are equal by equals() are
    // then dropped, so the store is not rewritten when nothing in the comparison changed.
    snapshotFlow {
        // Which holders are tracked depends on which ones currentUiSessionSnapshot actually reads.
        // All arguments are passed by position, and several share a type, such as the String? and
        // MutableIntState holders, so swapping two of them still compiles and puts the values in
        // the wrong snapshot fields.
        HomeScreenRuntimeHost.currentUiSessionSnapshot(
            activeSection, romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId,
            lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId,
            lastSelectedAppCategoryId, focusedAppCategoryId, focusedRomBrowserRomId,
            focusedAppBrowserPackageName, isSearchActive, isEditing, quickAccessReturnKey,
            quickAccessLastFocusedKey, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey,
            platformCategorySubmenuPath, platformCategoryReturnState, platformCategoryReturnSubmenuPath,
            progressDialogState, progressDialogFocusKey, settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath, settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey,
        )
    }
        .distinctUntilChanged()
        .collect { snapshot -> HomeUiSessionStore.set(snapshot) }
}
