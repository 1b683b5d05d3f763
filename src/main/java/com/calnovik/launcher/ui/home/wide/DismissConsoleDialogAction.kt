/*
 * Closes whichever dialog is open, using the add/edit console dismissal when that menu is showing
 * and the general dismissal otherwise.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.readHomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

internal class DismissConsoleDialogAction(
    private val dismissAddEditConsole: () -> Unit,
    private val dismissSettingsOrCloseDialogs: () -> Unit,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>
) : () -> Unit {
    override fun invoke() {
        // A null state fails this check and falls through. The return keeps both dismissals from
        // running.
        if (readHomeDialogMenuState(homeDialogMenuState) is HomeDialogMenuState.AddEditConsole) {
            dismissAddEditConsole()
            return
        }
        dismissSettingsOrCloseDialogs()
    }
}
