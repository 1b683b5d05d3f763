/*
 * Closes the add/edit console dialog and sends the home dialog back to a platform category view
 * when one can be found, or closes the dialogs otherwise. It picks the saved platform category
 * return state first. If none is saved and the menu was opened from a ROM category, it builds a
 * return state from the focused category's tab and that tab's ROMs. With a return state it
 * restores the saved submenu path, clears both saved return values and advances the focus key;
 * without one it calls closeNewDialogs. All shared states are read and written through
 * HomeScreenRuntimeHost.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class DismissAddEditConsoleAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val sharedState: HomeSharedState,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val newDialogFocusKey: MutableIntState,
    private val closeNewDialogs: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only an AddEditConsole menu is hidden here; any other current menu is left as it is
        // before the return logic runs.
        if (HomeScreenRuntimeHost.getHomeDialogMenuState(homeDialogMenuState) is HomeDialogMenuState.AddEditConsole) {
            HomeScreenRuntimeHost.setHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.Hidden)
        }
        // Without a saved return state, rebuild the category view for the focused ROM category
        var fallbackPlatformCategory: HomeDialogMenuState.PlatformCategory? = null
        if (
            HomeScreenRuntimeHost.getPlatformCategoryReturnState(platformCategoryReturnState) == null &&
            HomeScreenRuntimeHost.getDialogMenuOrigin(dialogMenuOrigin) == ContextMenuOrigin.RomCategory
        ) {
            val selection = HomeScreenRuntimeHost.getFocusedRomCategory(focusedRomCategory)
            // A null selection, or an id with no matching tab, leaves tab null, so the fallback
            // gets no focused console and an empty ROM list.
            val tab = selection?.let { selected ->
                sharedState.browserState.tabs.firstOrNull { it.id == selected.id }
            }
            val roms = tab?.let { browserTab ->
                sharedState.browserState.availableRoms.values.filter { it.tabId == browserTab.id }
            } ?: emptyList()
            fallbackPlatformCategory = HomeDialogMenuState.PlatformCategory(
                focusedConsole = tab,
                roms = roms,
            )
        }
        val returnState = HomeScreenRuntimeHost.getPlatformCategoryReturnState(platformCategoryReturnState)
            ?: fallbackPlatformCategory
        if (returnState != null) {
            HomeScreenRuntimeHost.setHomeDialogMenuState(homeDialogMenuState, returnState)
            // The path comes from the saved return path before that path is cleared two steps
            // below, so this order must stay.
            HomeScreenRuntimeHost.setPlatformCategorySubmenuPath(
                platformCategorySubmenuPath,
                HomeScreenRuntimeHost.getPlatformCategoryReturnSubmenuPath(platformCategoryReturnSubmenuPath),
            )
            // Clearing the saved state and path means a second dismissal cannot restore the same
            // category again, unless the ROM-category fallback applies.
            HomeScreenRuntimeHost.setPlatformCategoryReturnState(platformCategoryReturnState, null)
            HomeScreenRuntimeHost.setPlatformCategoryReturnSubmenuPath(platformCategoryReturnSubmenuPath, emptyList())
            // Incrementing gives a key that differs from its value before this dismissal, e.g. 3
            // becomes 4.
            HomeScreenRuntimeHost.setNewDialogFocusKey(newDialogFocusKey, HomeScreenRuntimeHost.getNewDialogFocusKey(newDialogFocusKey) + 1)
        } else {
            closeNewDialogs()
        }
    }
}
