/*
 * Opens the console add/edit dialog in edit mode for one tab after notifying the shared callbacks,
 * then advances the dialog focus counter.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class EditTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        callbacks.onEditTab(tabId)
        // The same tab id given to the callback is also stored in the dialog state, paired with
        // isEditing set to true.
        writeHomeDialogMenuState(
            homeDialogMenuState,
            HomeDialogMenuState.AddEditConsole(isEditing = true, editingTabId = tabId)
        )
        writeNewDialogFocusKey(newDialogFocusKey, readNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
