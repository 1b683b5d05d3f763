package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Holds every piece of home screen state that opening settings must save or reset. The
 * settings-return holders keep the menu, progress dialog, focus key and platform submenu path
 * apart from the live ones, so that state can be put back when settings close. Category, focus,
 * search, edit and quick-access holders for both the ROM and app sections are passed too, since
 * opening settings from the dialog system may change any of them. Adding a new piece of home state
 * that settings must save or clear means adding it here and passing it through below.
 */
internal class OpenIisuSettingsAction(
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val platformCategorySubmenuPath: MutableState<List<String>?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>?>,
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
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>?>
) : () -> Unit {
    // Each argument is passed by name, so the many holders of the same type cannot be swapped by
    // position.
    override fun invoke() {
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
            focusedAppCategoryId = focusedAppCategoryId,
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
