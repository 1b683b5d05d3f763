/*
 * Handles a long press on a ROM category tab by opening that tab's platform-category dialog and
 * then passing the home screen's state to HomeScreenRuntimeHost at once. The class is itself a
 * function of BrowserTabState, so it can serve directly as a callback. It holds the shared Compose
 * state holders themselves, so its writes reach every reader of the same holder. Each call sets
 * the category's selection and focus, clears the submenu path, swaps the context-menu flag for the
 * dialog state and bumps the focus key before the persist call.
 */
package com.calnovik.launcher.ui.home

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
 * romsByTab and showContextMenu are used only inside invoke; every other holder is forwarded to
 * persistUiSessionNow, and six of those are also written just before the call.
 */
internal class RomCategoryLongPressHandler(
    private val romsByTab: Map<String, List<RomItem>>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedAppCategoryId: MutableState<String>,
    private val focusedRomBrowserRomId: MutableState<String>,
    private val focusedAppBrowserPackageName: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String>,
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
        lastSelectedRomCategoryId.value = tab.id
        focusedRomCategoryId.value = tab.id
        dialogMenuOrigin.value = ContextMenuOrigin.RomCategory
        // The new dialog starts at its top level, so any submenu path left from an earlier dialog
        // is cleared.
        platformCategorySubmenuPath.value = emptyList()
        showContextMenu.value = false
        // A tab id missing from romsByTab yields an empty ROM list rather than null, so the dialog
        // is still built.
        homeDialogMenuState.value = HomeDialogMenuState.PlatformCategory(tab, romsByTab[tab.id].orEmpty())
        // Incrementing, for example from 3 to 4, gives a new value even when the same tab is
        // long-pressed twice, so anything keyed on it sees a change.
        newDialogFocusKey.intValue += 1
        // Runs after every write above, so the holders it receives already carry the new
        // selection, origin and dialog state.
        HomeScreenRuntimeHost.persistUiSessionNow(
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
