/*
 * Starts adding a tab like the plain add action, but first saves the current platform category
 * dialog and its submenu path into separate return states. It then notifies the callbacks, opens
 * the add form and advances the focus counter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BeginAddTabWithReturnAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>?>,
    private val newDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Remember the current platform category menu and submenu path so the add flow can return to it.
        val dialogState = readHomeDialogMenuState(homeDialogMenuState)
        // The safe cast stores null when the open dialog is not a platform category, so an earlier
        // return target is cleared rather than kept.
        writePlatformCategoryReturnState(
            platformCategoryReturnState,
            dialogState as? HomeDialogMenuState.PlatformCategory
        )
        writePlatformCategoryReturnSubmenuPath(
            platformCategoryReturnSubmenuPath,
            readPlatformCategorySubmenuPath(platformCategorySubmenuPath)
        )
        callbacks.onBeginAddTab()
        // The dialog state must be read before this overwrite, or the saved return target would
        // capture the add form instead of the category menu.
        writeHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.AddEditConsole(isEditing = false))
        writeNewDialogFocusKey(newDialogFocusKey, readNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
