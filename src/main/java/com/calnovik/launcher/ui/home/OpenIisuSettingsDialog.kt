/*
 * Moves from the context menu to the IisuSettings dialog in three steps: hide the menu, select the
 * dialog state, then increment the new-dialog focus key.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

private class OpenIisuSettingsDialog(
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setShowContextMenu(showContextMenu, false)
        HomeScreenRuntimeHost.setHomeDialogMenuState(
            homeDialogMenuState,
            HomeDialogMenuState.IisuSettings
        )
        // The key is read and then written back one higher, e.g. 3 becomes 4. This happens on
        // every call, even if IisuSettings was already selected.
        val key = HomeScreenRuntimeHost.getNewDialogFocusKey(newDialogFocusKey)
        HomeScreenRuntimeHost.setNewDialogFocusKey(newDialogFocusKey, key + 1)
    }
}
