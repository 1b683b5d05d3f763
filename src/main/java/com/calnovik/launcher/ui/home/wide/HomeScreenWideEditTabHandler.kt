/*
 * Handles a request to edit one tab. It notifies the shared callbacks, switches the home dialog
 * menu to the console add/edit form in editing mode for that tab, and then increments the
 * new-dialog focus key.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.getNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setHomeDialogMenuState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setNewDialogFocusKey
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HomeScreenWideEditTabHandler(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<com.calnovik.launcher.ui.home.shared.HomeDialogMenuState>,
    private val newDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        callbacks.onEditTab(tabId)
        setHomeDialogMenuState(
            state = homeDialogMenuState,
            value = com.calnovik.launcher.ui.home.shared.HomeDialogMenuState.AddEditConsole(
                isEditing = true,
                editingTabId = tabId,
            ),
        )
        // The key is read, increased by one and written back only after the menu state has been
        // set, so the bump comes after the new menu value.
        setNewDialogFocusKey(newDialogFocusKey, getNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
