/*
 * Wraps HomeScreenRuntimeHost.openThorSettingsFromDialogSystem as a () -> Unit callback. It stores
 * the same holders in the same order as OpenIisuSettingsAction and differs only in the host method
 * it calls. Nothing happens at construction. At invoke the host gets live holders, not snapshots,
 * so it reads the current home screen state, and its writes land in the state the screen observes.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/** Opens the Thor settings from the dialog system, handing over the full home screen state. */
internal class OpenThorSettingsAction(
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
    private val activeRomCategoryId: MutableState<String?>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
) : () -> Unit {

    // Each call forwards the same stored holders; no value is cached between calls, so repeated
    // invokes see fresh state.
    override fun invoke() {
        // Positional arguments must follow the host method's parameter order. The three
        // List<String> path holders have identical types, as do the three MutableIntState focus
        // keys, so a misordered argument compiles and silently routes one state into another's
        // slot.
        HomeScreenRuntimeHost.openThorSettingsFromDialogSystem(
            homeDialogMenuState,
            settingsReturnMenuState,
            settingsReturnProgressDialogState,
            progressDialogState,
            progressDialogFocusKey,
            settingsReturnProgressDialogFocusKey,
            platformCategorySubmenuPath,
            settingsReturnPlatformSubmenuPath,
            showContextMenu,
            newDialogFocusKey,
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
            dialogMenuOrigin,
            platformCategoryReturnState,
            platformCategoryReturnSubmenuPath
        )
    }
}
