/*
 * Binds a large set of home screen states into a no-argument callback that opens the Iisu settings
 * from a dialog. Calling it hands every state, in constructor order, to
 * HomeScreenRuntimeHost.openIisuSettingsFromDialogSystem. The class has no logic of its own, so
 * any behaviour lives in that host function. Several states come in pairs with a settingsReturn or
 * return-named counterpart, such as progressDialogState beside settingsReturnProgressDialogState
 * and platformCategorySubmenuPath beside settingsReturnPlatformSubmenuPath.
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
 * Each field is a MutableState or MutableIntState rather than a plain value. This gives the host
 * function the live holders, so it can both read and write them.
 */
internal class OpenIisuSettingsFromDialogAction(
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>?>,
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
    private val focusedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>?>
) : () -> Unit {
    override fun invoke() {
        // The arguments are positional, so their order must match the host function's parameters
        // exactly. Many of them share a type, such as the String category ids or the nullable
        // focus keys. If two of those were swapped, the code would still compile but would pass
        // the wrong state.
        HomeScreenRuntimeHost.openIisuSettingsFromDialogSystem(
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
