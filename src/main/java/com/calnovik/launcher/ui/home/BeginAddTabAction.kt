/*
 * Starts adding a new tab by notifying the shared callbacks, then switching the home dialog to the
 * console add/edit form in add mode.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BeginAddTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        callbacks.onBeginAddTab()
        writeHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.AddEditConsole(isEditing = false))
        // Raises the focus counter by one from its current value (4 becomes 5), so each opening
        // gets a distinct key.
        writeNewDialogFocusKey(newDialogFocusKey, readNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
