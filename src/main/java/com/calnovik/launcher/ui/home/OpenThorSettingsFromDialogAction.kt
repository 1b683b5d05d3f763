/*
 * Packages a call to HomeScreenRuntimeHost.openThorSettingsFromDialogSystem as a no-argument
 * action, so the caller needs none of the home screen's state. The constructor captures the
 * holders the host function takes: the current dialog and progress dialog and their
 * settings-return copies, focus keys, submenu paths, the active section and layout modes, category
 * and browser selections, search and edit flags, quick-access keys and the dialog origin. invoke
 * hands all of them on as references, in one call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Several holders share a type, such as the three MutableState<String?> category ids per kind or
 * the two RomCategoryLayoutMode states. Swapping two such constructor arguments still compiles but
 * gives the host the wrong state, so keep the order in step with the parameter list.
 */
internal class OpenThorSettingsFromDialogAction(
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
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>
) : () -> Unit {
    // The action reads no values and keeps no state of its own. Whatever the host function changes
    // shows up through the shared holders, and invoking twice runs the host function twice.
    override fun invoke() {
        // The arguments are positional, so their order must match the host function's parameters
        // exactly. All 28 holders are listed here in constructor order.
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
