package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

/**
 * Starts adding a tab and opens the console editor dialog.
 */
internal class BeginAddTabAction(
    private val callbacks: HomeSharedCallbacks,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        callbacks.onBeginAddTab()
        // AddEditConsole(false) opens the editor for a new console rather than an existing one.
        setHomeDialogMenuState(
            homeDialogMenuState,
            HomeDialogMenuState.AddEditConsole(
                false,
            )
        )
        // Bumping the focus key by one lets the new dialog take focus again, even when the dialog
        // state is unchanged.
        setNewDialogFocusKey(newDialogFocusKey, getNewDialogFocusKey(newDialogFocusKey) + 1)
    }
}
