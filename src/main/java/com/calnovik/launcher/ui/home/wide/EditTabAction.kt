/*
 * Opens the console dialog in edit mode for a given tab id. Before it replaces the shared dialog
 * menu state, it saves the platform category menu and its submenu path as the place to return to.
 * It then calls the edit callback, switches the menu and bumps the dialog focus key. The
 * remembered factory rebuilds the action only when one of its six keys changes.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

@Composable
internal fun rememberEditTabAction(
    callbacks: HomeSharedCallbacks,
    homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    newDialogFocusKey: MutableIntState,
) = remember(
    callbacks,
    homeDialogMenuState,
    platformCategoryReturnState,
    platformCategorySubmenuPath,
    platformCategoryReturnSubmenuPath,
    newDialogFocusKey,
) {
    EditTabAction(
        callbacks = callbacks,
        homeDialogMenuState = homeDialogMenuState,
        platformCategoryReturnState = platformCategoryReturnState,
        platformCategorySubmenuPath = platformCategorySubmenuPath,
        platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
        newDialogFocusKey = newDialogFocusKey,
    )
}

/**
 * Opens the console dialog in edit mode for one tab, remembering the platform category menu to
 * return to.
 */
internal class EditTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val newDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        // This read must happen before the menu state is overwritten below. The as? cast gives
        // null when no menu is open or the open menu is not a PlatformCategory, so an earlier
        // return target is cleared rather than kept.
        platformCategoryReturnState.value = homeDialogMenuState.value as? HomeDialogMenuState.PlatformCategory
        // The current submenu path is stored next to the return menu. The path state itself is not
        // changed here.
        platformCategoryReturnSubmenuPath.value = platformCategorySubmenuPath.value
        // The tab id goes to the callback unchecked. The callback runs before the dialog state
        // names the same id in edit mode.
        callbacks.onEditTab(tabId)
        homeDialogMenuState.value = HomeDialogMenuState.AddEditConsole(true, tabId)
        // A new key value lets the opened dialog take focus.
        newDialogFocusKey.intValue = newDialogFocusKey.intValue + 1
    }
}
