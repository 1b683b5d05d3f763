package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Starts editing an existing tab and opens the console dialog for it.
 */
internal class EditTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        // The callback runs before the dialog state is set.
        callbacks.onEditTab(tabId)
        HomeScreenRuntimeHost.setHomeDialogMenuState(
            homeDialogMenuState,
            HomeDialogMenuState.AddEditConsole(
                editing = true,
                consoleId = tabId
            ),
        )
        // Incrementing the focus key gives a fresh value on every call, so focus is requested even
        // when the same tab is edited twice.
        HomeScreenRuntimeHost.setNewDialogFocusKey(
            newDialogFocusKey,
            HomeScreenRuntimeHost.getNewDialogFocusKey(newDialogFocusKey) + 1
        )
    }
}
