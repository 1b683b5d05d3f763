/*
 * Moves from the context menu to the iisu settings dialog through three host calls on the held
 * states, in this order: hide the menu, set the dialog menu state, then bump the new-dialog focus
 * key.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setHomeDialogMenuState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setShowContextMenu
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

// Hides the context menu and opens the iisu settings dialog.
internal class ShowIisuSettingsDialogAction(
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        setShowContextMenu(showContextMenu, false)
        setHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.IisuSettings)
        // The key is read and written back one higher, so 2 becomes 3, and its value is different
        // after every call.
        setNewDialogFocusKey(newDialogFocusKey, getNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
