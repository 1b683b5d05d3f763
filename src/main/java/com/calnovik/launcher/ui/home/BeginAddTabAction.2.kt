package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Starts adding a tab and opens the console dialog in non-editing mode.
 */
internal class BeginAddTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The callback runs before the dialog state is set, so any state it prepares exists when
        // the dialog appears.
        callbacks.onBeginAddTab()
        HomeScreenRuntimeHost.setHomeDialogMenuState(
            homeDialogMenuState,
            HomeDialogMenuState.AddEditConsole(editing = false),
        )
        // Bumping the key, for example from 3 to 4, changes the value even when the dialog was
        // already open, so focus requests keyed on it fire again.
        HomeScreenRuntimeHost.setNewDialogFocusKey(
            newDialogFocusKey,
            HomeScreenRuntimeHost.getNewDialogFocusKey(newDialogFocusKey) + 1
        )
    }
}
