/*
 * Closes the context menu and opens the Thor settings dialog through three host calls in order:
 * hide the menu, set the dialog menu state to ThorSettings, then raise the new-dialog focus key by
 * one.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setHomeDialogMenuState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setShowContextMenu
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

// Hides the context menu and opens the Thor settings dialog.
internal class ShowThorSettingsDialogAction(
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        setShowContextMenu(showContextMenu, false)
        setHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.ThorSettings)
        // The increment reads and then writes, so 7 becomes 8. At Int.MAX_VALUE it wraps to
        // Int.MIN_VALUE, which still differs from the previous value.
        setNewDialogFocusKey(newDialogFocusKey, getNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
