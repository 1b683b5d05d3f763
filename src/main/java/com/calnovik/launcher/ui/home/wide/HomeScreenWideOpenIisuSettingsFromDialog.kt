/*
 * Wraps the runtime host's openIisuSettingsFromDialogSystem as a no-argument function object that
 * callers needing a () -> Unit can run directly. The constructor takes 27 Compose state holders
 * and invoke passes every one of them through unchanged. They cover the dialog menu, the progress
 * dialog and its focus keys, section and category selection, focused items, the search and edit
 * flags, and the quick-access keys.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openIisuSettingsFromDialogSystem
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * The fields keep the MutableState and MutableIntState objects themselves, not snapshots of their
 * values. The host function therefore reads whatever is current when invoke runs, and any write it
 * makes lands in the caller's state. Four holders come in pairs of a live state and a
 * settingsReturn state of the same type: the menu state, the progress dialog state, the progress
 * focus key and the platform submenu path.
 */
internal class HomeScreenWideOpenIisuSettingsFromDialog(
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val showContextMenu: MutableState<Boolean>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
) : () -> Unit {
    // There is no logic of its own here: each call delegates exactly once, so calling it twice
    // acts like calling the host function twice.
    override fun invoke() {
        // Named arguments guard against swaps, because many parameters share a type. Five are
        // MutableState<String>, four are MutableState<String?>, three hold List<String> and three
        // are MutableIntState, so passing activeRomCategoryId where lastSelectedRomCategoryId
        // belongs would still compile.
        openIisuSettingsFromDialogSystem(
            homeDialogMenuState = homeDialogMenuState,
            settingsReturnMenuState = settingsReturnMenuState,
            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
            platformCategorySubmenuPath = platformCategorySubmenuPath,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
            showContextMenu = showContextMenu,
            newDialogFocusKey = newDialogFocusKey,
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
            dialogMenuOrigin = dialogMenuOrigin,
            platformCategoryReturnState = platformCategoryReturnState,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
        )
    }
}
