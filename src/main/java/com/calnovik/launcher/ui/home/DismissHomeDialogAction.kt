/*
 * Dismisses whichever home dialog is open: the add/edit console dialog goes to its own dismiss
 * callback, and everything else to the shared settings-or-close callback.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

internal class DismissHomeDialogAction(
    private val dismissAddEditConsole: () -> Unit,
    private val dismissSettingsOrCloseDialogs: () -> Unit,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>
) : () -> Unit {
    override fun invoke() {
        // The menu state is read when dismissal fires, not at construction, and a null result
        // falls through to the general handler.
        if (readHomeDialogMenuState(homeDialogMenuState) is HomeDialogMenuState.AddEditConsole) {
            dismissAddEditConsole()
            return
        }
        dismissSettingsOrCloseDialogs()
    }
}
