/*
 * Builds a home-screen session snapshot on demand from the screen's live Compose state holders.
 * The class captures twenty-six MutableState and MutableIntState references once at construction.
 * Each call to invoke forwards all of them to HomeScreenRuntimeHost.currentUiSessionSnapshot and
 * returns the HomeUiSessionSnapshot that comes back. The class itself is a plain () ->
 * HomeUiSessionSnapshot, so any code that expects a snapshot supplier can hold it. It keeps no
 * copy of any value, and calling it never writes to the states it holds.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.currentUiSessionSnapshot
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Covers section, category, focus, search and edit flags, dialog and menu state, submenu paths,
 * progress-dialog state and the settings return targets. Each constructor parameter goes to the
 * argument of the same name, so a new field of the snapshot needs a matching parameter here and an
 * entry in the call below.
 */
private class HomeScreenWide45Snapshot(
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedRomBrowserRomId: MutableState<String>,
    private val focusedAppBrowserPackageName: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String>,
    private val quickAccessLastFocusedKey: MutableState<String>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val newDialogFocusKey: MutableIntState,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
) : () -> HomeUiSessionSnapshot {
    // The holders themselves are passed, not their .value, so reading is left to the callee and
    // each call can see whatever the states hold at that moment.
    override fun invoke(): HomeUiSessionSnapshot {
        // Named arguments tie each holder to its parameter by name, so reordering either parameter
        // list cannot swap two fields of the same type, such as the many String states.
        return currentUiSessionSnapshot(
            activeSection = activeSection,
            romCategoryLayoutMode = romCategoryLayoutMode,
            appCategoryLayoutMode = appCategoryLayoutMode,
            activeRomCategoryId = activeRomCategoryId,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
            focusedRomCategoryId = focusedRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            focusedRomBrowserRomId = focusedRomBrowserRomId,
            focusedAppBrowserPackageName = focusedAppBrowserPackageName,
            isSearchActive = isSearchActive,
            isEditing = isEditing,
            quickAccessReturnKey = quickAccessReturnKey,
            quickAccessLastFocusedKey = quickAccessLastFocusedKey,
            homeDialogMenuState = homeDialogMenuState,
            dialogMenuOrigin = dialogMenuOrigin,
            newDialogFocusKey = newDialogFocusKey,
            platformCategorySubmenuPath = platformCategorySubmenuPath,
            platformCategoryReturnState = platformCategoryReturnState,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            settingsReturnMenuState = settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
        )
    }
}
