/*
 * Closes the add-tab-name dialog and then runs the current context-menu dismiss action, packaged
 * as one reusable () -> Unit.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

class DismissAddTabNameDialog(
    private val showAddTabNameDialog: MutableState<Boolean>,
    private val dismissContextMenu: MutableState<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setShowAddTabNameDialog(showAddTabNameDialog, false)
        // The dismiss lambda is read from state at invoke time, so the last one stored is the one
        // run.
        HomeScreenRuntimeHost.getDismissContextMenu(dismissContextMenu)()
    }
}
