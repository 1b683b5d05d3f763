/*
 * Handles selection of a ROM category tab by opening the PlatformCategory dialog menu for that tab
 * and saving the home UI session. It records the tab id as both last selected and focused, marks
 * the category as the dialog origin and clears the submenu path. It then hides the context menu,
 * builds the menu from the tab's ROMs and bumps the dialog focus key. Every call ends by
 * forwarding all session holders to persistUiSessionNow. Unlike the ROM focus handler, it has no
 * guard or early return.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

/**
 * romsByTab is the map this handler was built with, and each call looks up the selected tab's id
 * in it.
 */
private class RomCategoryTabSelectedHandler(
    private val romsByTab: Map<String, List<RomItem>>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState
) : (BrowserTabState) -> Unit {
    override fun invoke(tab: BrowserTabState) {
        // Both holders get the same tab id, so right after a selection the last selected and
        // focused categories agree.
        lastSelectedRomCategoryId.value = tab.id
        focusedRomCategoryId.value = tab.id
        dialogMenuOrigin.value = ContextMenuOrigin.RomCategory
        // Resetting the path means the new menu starts from an empty submenu path instead of one
        // left over from an earlier menu.
        platformCategorySubmenuPath.value = emptyList()
        showContextMenu.value = false
        // A tab id with no entry in romsByTab gets an empty list through orEmpty, so the menu
        // still opens, with roms equal to an empty list.
        homeDialogMenuState.value =
            HomeDialogMenuState.PlatformCategory(focusedConsole = tab, roms = romsByTab[tab.id].orEmpty())
        // The counter changes on every selection, including a repeat selection of the same tab.
        newDialogFocusKey.intValue += 1
        // This runs after all the writes above, so the holders it receives already carry the new
        // tab ids, origin and dialog state. activeRomCategoryId is passed through unchanged
        // because this handler never writes it.
        persistUiSessionNow(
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
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey
        )
    }
}
