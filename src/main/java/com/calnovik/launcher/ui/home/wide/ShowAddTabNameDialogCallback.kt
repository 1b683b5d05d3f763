/*
 * Lets callers set the add-tab-name dialog flag by passing the held state and the requested
 * Boolean, unchanged, to the host setter.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setShowAddTabNameDialog
import androidx.compose.runtime.MutableState

// Shows or hides the add-tab-name dialog.
internal class ShowAddTabNameDialogCallback(
    private val showAddTabNameDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        setShowAddTabNameDialog(showAddTabNameDialog, show)
    }
}
