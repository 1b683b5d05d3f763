/*
 * Packages the call that opens the Iisu settings from a dialog as a no-argument function object.
 * The constructor captures 27 state holders, and invoke passes each one unchanged to
 * openIisuSettingsFromDialogSystem. All reading and writing of dialog, section, category, focus
 * and return state therefore happens in that host function, against the same holders the rest of
 * the screen uses. Because the holders are captured rather than their values, each call sees the
 * values current at that moment, not those at construction.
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
 * Implementing () -> Unit lets an instance stand wherever a plain callback is expected. Besides
 * the references it was given, the instance keeps no state of its own.
 */
internal class OpenIisuSettingsFromDialogAction(
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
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
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>
) : () -> Unit {
    // This is the only step, so invoking the object twice acts exactly like calling the host
    // function twice with the same holders.
    override fun invoke() {
        // Every argument is named because many parameters share a type, such as the several
        // MutableState<String?> ids and the three MutableIntState keys. A positional call that
        // swapped two of them would still compile and quietly cross the wires. A new parameter has
        // to be added both to the constructor and to this call, or the host function never
        // receives it.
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
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath
        )
    }
}
