/*
 * Hides the context menu, sets the home dialog state to ThorSettings, and then raises the
 * new-dialog focus key by one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

private class OpenThorSettingsDialog(
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setShowContextMenu(showContextMenu, false)
        HomeScreenRuntimeHost.setHomeDialogMenuState(
            homeDialogMenuState,
            HomeDialogMenuState.ThorSettings
        )
        // The key changes on every call, e.g. 7 to 8, even when ThorSettings was already the
        // selected dialog.
        val key = HomeScreenRuntimeHost.getNewDialogFocusKey(newDialogFocusKey)
        HomeScreenRuntimeHost.setNewDialogFocusKey(newDialogFocusKey, key + 1)
    }
}
