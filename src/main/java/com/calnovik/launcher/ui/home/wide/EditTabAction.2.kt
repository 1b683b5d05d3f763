package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Function object that opens the console dialog in edit mode for one tab, remembering the platform
 * category menu to return to.
 */
internal class EditTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val newDialogFocusKey: MutableIntState
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        // Must run before the menu state is overwritten, or the return menu would be lost. Null
        // when not opened from a platform category.
        platformCategoryReturnState.value = homeDialogMenuState.value as? HomeDialogMenuState.PlatformCategory
        platformCategoryReturnSubmenuPath.value = platformCategorySubmenuPath.value
        callbacks.onEditTab(tabId)
        // The true flag marks edit mode, and the tab id travels with the dialog state.
        homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(true, tabId)
        newDialogFocusKey.intValue += 1
    }
}
